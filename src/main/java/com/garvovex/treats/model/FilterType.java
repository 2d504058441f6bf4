package com.garvovex.treats.model;

/** Filter of the offer list: all offers, or those for eating, shopping or going out */
public enum FilterType {
    /**
     * ALL applies no filter; each other value keeps one kind of offer.
     */
    ALL, EATING, SHOPPING, GOING_OUT
}
