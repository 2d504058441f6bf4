/*
 * Maps a ListType to its wire name through a shared instance created on first use.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.ListType;

public class ListTypeMapper extends Mapper<ListType, String> {

    private static ListTypeMapper instance;

    public static String mapListType(ListType listType) {
        if (instance == null) {
            instance = new ListTypeMapper();
        }
        return instance.listTypeName(listType);
    }

    String listTypeName(ListType listType) {
        // Only MAIN_LIST and SAVED_LIST have names, so null or any other value returns null.
        return (listType == ListType.MAIN_LIST)
                ? "main_list"
                : (listType == ListType.SAVED_LIST)
                ? "saved_list"
                : null;
    }
}
