/*
 * Robolectric tests of PetActivity: each pet's texts and animation, the stored pet choice and show
 * switch, and stopping the animation with the screen. The screens are started through
 * TestApp.start. Choices made on one screen are checked on a second screen and on a fresh
 * AppSettings reading the stored settings. An out-of-range pet type shows the first pet.
 */
package com.qualara.ui.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.services.AppSettings;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** The pet screen. */
@RunWith(RobolectricTestRunner.class)
public class PetActivityTest {

    /**
     * PETS and PET_TEXTS share indexes, and the stored pet type is index plus one.
     */
    private static final int[] PETS = {R.id.pet1, R.id.pet2, R.id.pet3, R.id.pet4};
    /** Each pet's name, the start of its text, and its loves. */
    private static final String[][] PET_TEXTS = {{"萌萌兔", "萌萌兔非常可爱", "单鞋 小白鞋 裙子 短裤"},
            {"阿黄", "阿黄是一只聪明", "居家 美食 文体用品"}, {"小美", "小美是四大天王", "内衣 发妆品 包包"},
            {"蛋蛋", "守望先锋中小美", "母婴 数码家电"}};

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    private static Activity start() {
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), PetActivity.class));
    }

    private static void assertPet(Activity activity, int pet) {
        assertEquals(PET_TEXTS[pet][0], ((TextView) activity.findViewById(R.id.pet_name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.pet_introduce)).getText().toString().startsWith(PET_TEXTS[pet][1]));
        assertEquals(PET_TEXTS[pet][2], ((TextView) activity.findViewById(R.id.pet_love)).getText().toString());
    }

    @Test
    public void petsShownAndKept() throws Exception {
        Activity activity = start();
        for (int i = PETS.length - 1; i >= 0; i--) {
            TestApp.click(activity.findViewById(PETS[i]));
            assertPet(activity, i);
            // the chosen pet is the one animating
            assertSame(activity.findViewById(PETS[i]), ((ObjectAnimator) ((PetActivity) activity).currentAnimator).getTarget());
            // Tapping PETS[i] stores i + 1, e.g. pet3 stores 3.
            assertEquals(i + 1, AppSettings.getInstance().getPetType());
        }
        // pet3 is left chosen, so the second screen shows index 2 and the restarted settings read
        // type 3.
        TestApp.click(activity.findViewById(R.id.pet3));
        // The switch is compared against its value before the tap, so the test holds whichever
        // value it starts from.
        boolean show = AppSettings.getInstance().isPetShow();
        TestApp.click(activity.findViewById(R.id.show));
        assertEquals(!show, AppSettings.getInstance().isPetShow());

        Activity again = start();
        assertPet(again, 2);
        assertEquals(!show, ((SwitchCompat) again.findViewById(R.id.showSwitch)).isChecked());
        // a restarted process reads both back from the stored settings
        final AppSettings restarted = new AppSettings();
        restarted.init(RuntimeEnvironment.getApplication());
        // Polled, because the new AppSettings reads its values back after init.
        TestApp.waitFor(() -> restarted.getPetType() == 3 && restarted.isPetShow() == !show);
    }

    @Test
    public void otherTypeShowsTheFirstPet() {
        // 9 is outside the four types, so the screen falls back to the first pet.
        AppSettings.getInstance().setPetType(9);
        assertPet(start(), 0);
    }

    @Test
    public void animationEndsWithTheScreen() {
        // frames wait for the clock, so the pet's long animation is still running
        ShadowChoreographer.setPaused(true);
        ActivityController<PetActivity> controller = Robolectric.buildActivity(PetActivity.class).setup();
        Animator animator = controller.get().currentAnimator;
        assertTrue(animator.isRunning());
        controller.pause().stop().destroy();
        // Destroying the screen must stop the animator, which was still running after setup.
        assertFalse(animator.isRunning());
    }
}
