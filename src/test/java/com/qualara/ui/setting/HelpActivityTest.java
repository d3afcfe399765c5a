/*
 * Robolectric tests for HelpActivity's question list. Questions stored in the QuestionInfo table
 * are listed; with none stored, four rows appear. firstRow waits for the expected row count and
 * returns the first row's question and answer joined by a space.
 */
package com.qualara.ui.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.qualara.AndroidApplication;
import com.qualara.R;
import com.qualara.TestApp;
import com.qualara.database.QuestionInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Help questions. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @BeforeClass
    public static void startServer() {
        TestApp.server();
    }

    /** Waits for the help list to show count rows and returns the first row's question and answer. */
    private static String firstRow(int count) throws Exception {
        Activity activity = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class));
        final RecyclerView list = activity.findViewById(R.id.helpList);
        // The count alone can be reached before the RecyclerView has laid out any rows, so the
        // wait also needs at least one child.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return ((TextView) list.getChildAt(0).findViewById(R.id.question)).getText() + " "
                + ((TextView) list.getChildAt(0).findViewById(R.id.answer)).getText();
    }

    @Test
    public void storedQuestions() throws Exception {
        QuestionInfo info = new QuestionInfo();
        info.question = "能开发票吗？";
        info.answer = "发票由店铺开具。";
        AndroidApplication.getDaoSession().getQuestionInfoDao().insert(info);
        // One stored question gives exactly one row, so the four rows shown when nothing is stored
        // do not appear alongside it.
        assertEquals("能开发票吗？ 发票由店铺开具。", firstRow(1));
    }

    @Test
    public void assetQuestionsWhileNoneStored() throws Exception {
        assertEquals("商品可以直接在好物集购买吗？ 好物集只为你挑选商品，点击商品后会打开商品所在店铺的页面完成购买。", firstRow(4));
    }
}
