package com.dravodor.transfer.base;

import java.util.Map;

public class TransferHelper {

    /** One struct per language, in the map's order. */
    public static LocalizedStringStruct[] toStruct(Map<String, String> localizedStrings) {
        LocalizedStringStruct[] result = new LocalizedStringStruct[localizedStrings.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : localizedStrings.entrySet()) {
            result[i] = new LocalizedStringStruct();
            result[i].language = entry.getKey();
            result[i++].text = entry.getValue();
        }
        return result;
    }
}
