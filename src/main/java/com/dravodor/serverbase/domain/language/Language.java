package com.dravodor.serverbase.domain.language;

public class Language {
}
