package com.garvovex.android.treats.fragment.welcome;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.telstra.labs.treats.R;
import com.garvovex.android.treats.contract.AgeView;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.AgePresenter;
import com.garvovex.treats.model.UserProfile;

import java.util.Timer;

/**
 * Welcome step that asks for the user's age with plus and minus buttons; holding a button keeps
 * stepping the age.
 */
public class AgeFragment extends WelcomeBaseFragment<AgePresenter> implements AgeView {

    /**
     * How long a button is held before the age starts repeating, and the time between repeats.
     */
    private static final long REPEAT_DELAY = 400;
    /**
     * These are times in milliseconds for Timer.schedule: held for one second, a button steps
     * about 8 times, once at the press and then at 400, 500 … 1000.
     */
    private static final long REPEAT_INTERVAL = 100;

    // VIEWS
    // --------------------------------------------------------------------------------------------

    /**
     * The TextView that displays the age.
     */
    @InjectView(R.id.age_tv)
    TextView age;

    // FIELDS
    // --------------------------------------------------------------------------------------------

    /**
     * The timer and task of the button being held, null when no button is held.
     */
    private Timer repeatTimer;
    private AgeRepeatTask repeatTask;

    // CREATION
    // --------------------------------------------------------------------------------------------

    /**
     * Create a new instance of this Fragment.
     *
     * @return the new {@link AgeFragment} instance.
     */
    public static AgeFragment newInstance() {
        return new AgeFragment();
    }

    // PRESENTER
    // --------------------------------------------------------------------------------------------

    @Override
    protected AgePresenter createPresenterForUser(AppComponent appComponent, UserProfile user) {
        return new AgePresenter(this, appComponent, user);
    }

    @Override
    public void setAge(int age) {
        this.age.setText(String.valueOf(age));
    }

    // VIEW
    // --------------------------------------------------------------------------------------------

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_welcome_age;
    }

    @Override
    public void onPause() {
        // A held repeat is stopped here, since the release may never come once the fragment is
        // paused.
        stopRepeat();
        super.onPause();
    }

    // CLICK LISTENERS
    // --------------------------------------------------------------------------------------------

    @OnClick(R.id.age_add_btn)
    void onAddClicked() {
        getPresenter().onAddClicked();
    }

    @OnClick(R.id.age_minus_btn)
    void onMinusClicked() {
        getPresenter().onMinusClicked();
    }

    @OnClick(R.id.next_btn)
    void onNextClicked() {
        notifyNext(getPresenter().getUser());
    }

    @OnClick(R.id.back_btn)
    void onBackClicked() {
        proceedBack();
    }

    /**
     * A press steps the age once at once and then, while the button is held, again and again
     * through an {@link AgeRepeatTask}; the release stops it. The touch is consumed, so a press
     * is never counted a second time as a click.
     */
    @OnTouch({R.id.age_add_btn, R.id.age_minus_btn})
    boolean onTouch(ImageButton button, MotionEvent event) {
        // Only the two buttons in @OnTouch come here, so anything but age_add_btn is the minus
        // button.
        final boolean add = button.getId() == R.id.age_add_btn;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                button.setPressed(true);
                if (add) {
                    onAddClicked();
                } else {
                    onMinusClicked();
                }
                // Any repeat still running is dropped so that a new press never leaves two timers
                // stepping the age.
                stopRepeat();
                // Built here, on the main thread, because the task posts its steps to a Handler.
                repeatTask = new AgeRepeatTask(this, add);
                repeatTimer = new Timer();
                repeatTimer.schedule(repeatTask, REPEAT_DELAY, REPEAT_INTERVAL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL counts as a release, or a gesture taken by a parent would leave the age
                // repeating.
                button.setPressed(false);
                stopRepeat();
                break;
        }
        return true;
    }

    private void stopRepeat() {
        if (repeatTimer != null) {
            // The timer and task are set and cleared together, so checking the timer is enough,
            // and cancelling the task stops its further runs.
            repeatTask.cancel();
            repeatTimer.cancel();
            repeatTimer = null;
            repeatTask = null;
        }
    }
}
