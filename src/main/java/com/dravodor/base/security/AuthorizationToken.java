package com.dravodor.base.security;

public class AuthorizationToken {
}
