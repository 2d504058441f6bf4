/*
 * Declares an empty package-private class with no members.
 */
package com.garvovex.android.treats.util;

class UnusedSwipeHelper {
}
