package com.garvovex.android.treats.fragment.welcome;

/**
 * A {@link Runnable} that calls the age presenter's onAddClicked() or onMinusClicked().
 */
class AgeRepeatRunnable implements Runnable {

    // FIELDS
    // --------------------------------------------------------------------------------------------

    /**
     * The flag that indicate whether to add or minus a year.
     */
    private boolean add;

    /**
     * The owning task, which supplies the fragment whose presenter is stepped.
     */
    final AgeRepeatTask owner;

    // CREATION
    // --------------------------------------------------------------------------------------------

    /**
     * @param add true to add a year for each iteration, false to 'minus' a year on each iteration.
     */
    public AgeRepeatRunnable(AgeRepeatTask owner, boolean add) {
        this.owner = owner;
        this.add = add;
    }

    // RUNNABLE
    // --------------------------------------------------------------------------------------------

    @Override
    public void run() {
        // Each run moves the age by exactly one step in the fixed direction.
        if (add) {
            owner.fragment.getPresenter().onAddClicked();
        } else {
            owner.fragment.getPresenter().onMinusClicked();
        }
    }
}
