/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.garvovex.treats.model;

class ReservedSlotSix {}
