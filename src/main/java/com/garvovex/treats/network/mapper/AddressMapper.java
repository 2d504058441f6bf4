package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.Address;
import com.garvovex.treats.network.model.LocationResponse;

public class AddressMapper extends Mapper<LocationResponse.AddressResponse, Address> {

    private static AddressMapper instance;

    public static Address mapAddress(LocationResponse.AddressResponse addressResponse) {
        if (instance == null) {
            instance = new AddressMapper();
        }
        return instance.buildAddress(addressResponse);
    }

    Address buildAddress(LocationResponse.AddressResponse addressResponse) {
        Address address = null;
        // A null response yields a null Address rather than an empty one.
        if (addressResponse != null) {
            address = Address.newBuilder()
                    .withLine1(addressResponse.getLine1())
                    .withLine2(addressResponse.getLine2())
                    .withPostcode(addressResponse.getPostcode())
                    .withSuburb(addressResponse.getSuburb())
                    .withState(addressResponse.getState())
                    .build();
        }
        return address;
    }
}
