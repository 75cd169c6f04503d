package com.dravodor.interfaces;

import com.dravodor.serverbase.persistency.IPersistentObject;

public interface ICurrency extends IPersistentObject {

    String getCode();

    String getImportCode();
}
