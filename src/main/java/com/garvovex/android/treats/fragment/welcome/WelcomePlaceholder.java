package com.garvovex.android.treats.fragment.welcome;

/**
 * Empty class with no members.
 */
class WelcomePlaceholder {
}
