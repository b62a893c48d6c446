package com.telvovan.modulebaiduai.recognization;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Parsing the speech engine's "asr.partial" result, whose final candidates become the question. */
@RunWith(RobolectricTestRunner.class)
public class RecogResultTest {

    @Test
    public void finalResultGivesItsCandidates() {
        // A final result keeps every candidate, best first.
        RecogResult result = RecogResult.parseJson(
                "{\"results_recognition\":[\"怎么借款\",\"怎么借\"],\"result_type\":\"final_result\",\"best_result\":\"怎么借款\",\"error\":0}");

        assertTrue(result.isFinalResult());
        assertArrayEquals(new String[]{"怎么借款", "怎么借"}, result.getResultsRecognition());
    }

    @Test
    public void partialOrBrokenResultIsNotFinal() {
        RecogResult partial = RecogResult.parseJson(
                "{\"results_recognition\":[\"怎么\"],\"result_type\":\"partial_result\"}");
        // Input that is not JSON gives a non-final result with an empty array, not null.
        RecogResult broken = RecogResult.parseJson("not json");

        assertFalse(partial.isFinalResult());
        // A partial result still exposes its text even though it is not final.
        assertEquals("怎么", partial.getResultsRecognition()[0]);
        assertFalse(broken.isFinalResult());
        assertEquals(0, broken.getResultsRecognition().length);
    }
}
