package com.dravodor.costing.base.domain.costunit;

public interface ICostUnit {
}
