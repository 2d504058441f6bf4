package com.garvovex.android.treats.view;

/**
 * Where a swipeable row stands: at rest in its place, or moved aside by a swipe.
 */
enum ItemViewState {
    CENTERED,
    SWIPED
}
