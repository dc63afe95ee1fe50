/*
 * Checks that the branch database helper's incremental sync overwrites rows by branch code instead
 * of adding copies. The test inserts two branches, reads the latest modified date, inserts a
 * changed copy of one branch, then reads all rows and the new latest date. Every helper call
 * answers through a callback into one shared AtomicReference, which is set back to null before
 * each call so await can tell a fresh answer from the previous one.
 */
package com.valletra.iciciprulife.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.valletra.iciciprulife.branchlocator.db.BranchLocatorDBHelper;
import com.valletra.iciciprulife.branchlocator.model.BranchLocatorResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The branch sync as BranchLocatorPresenter runs it: a full download, then the changes since the
 * last modified date inserted on top. A changed branch must replace its stored row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BranchSyncTest {

    @Test
    public void incrementalSyncReplacesChangedBranch() throws Exception {
        BranchLocatorDBHelper helper = new BranchLocatorDBHelper(RuntimeEnvironment.getApplication());

        AtomicReference<Object> result = new AtomicReference<>();
        helper.insertBranchDataDetails(result::set, new ArrayList<>(Arrays.asList(
                branch("B001", "Old Road 1", "2024-01-10"), branch("B002", "Hill Street 7", "2024-01-12"))));
        // The insert answers true once the batch is written; await fails if no answer comes within
        // ten seconds.
        assertEquals(true, await(result));

        result.set(null);
        helper.getLastModifiedDateTask(result::set);
        // The later of the two dates, 2024-01-12 over 2024-01-10, is the date the next download
        // would ask for changes since.
        assertEquals("2024-01-12", await(result));

        // The server's changes since 2024-01-12: B001 has moved.
        result.set(null);
        helper.insertBranchDataDetails(result::set, new ArrayList<>(Arrays.asList(
                branch("B001", "New Avenue 5", "2024-02-01"))));
        assertEquals(true, await(result));

        result.set(null);
        helper.getAllBranches(result::set);
        List<?> all = (List<?>) await(result);
        // Two rows, not three: the second B001 took the place of the first.
        assertEquals(2, all.size());
        for (Object o : all) {
            BranchLocatorResponse b = (BranchLocatorResponse) o;
            // Any row that is not B001 must be B002, whose address stays as first inserted.
            assertEquals(b.getBranchCode().equals("B001") ? "New Avenue 5" : "Hill Street 7", b.getLocBranchAdd());
        }

        result.set(null);
        helper.getLastModifiedDateTask(result::set);
        // B001's new date, 2024-02-01, is now the latest, so the next sync starts from it.
        assertEquals("2024-02-01", await(result));
    }

    private static BranchLocatorResponse branch(String code, String address, String modified) {
        BranchLocatorResponse b = new BranchLocatorResponse();
        b.setBranchCode(code);
        b.setLocBranchAdd(address);
        b.setLocDistrict("Pune");
        b.setLocState("Maharashtra");
        b.setLatitude(18.52);
        b.setLongitude(73.85);
        b.setModifiedDate(modified);
        return b;
    }

    /** The helper works on an AsyncTask and answers on the main looper. */
    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        // Polls instead of blocking, because the answer is posted to the main looper and only runs
        // while that looper is idled; a null value counts as no answer, so a callback given null
        // would end in the timeout assertion.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("the DB helper never answered", result.get());
        return result.get();
    }
}
