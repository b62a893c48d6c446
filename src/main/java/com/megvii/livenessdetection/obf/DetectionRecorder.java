/*
 * Builds a text log of liveness-detection events behind synchronized methods that share one
 * builder. Each action or failure becomes a line of elapsed milliseconds, a colon and a one-letter
 * code. The first entry is preceded by a line holding the start time in seconds. reset clears the
 * log and start time, and toString returns the text so far.
 */
package com.megvii.livenessdetection.obf;

import com.megvii.livenessdetection.Detector;

public final class DetectionRecorder {

    private long startTime = -1;
    private StringBuilder log = new StringBuilder();

    /**
     * 追加动作类型.
     */
    public final synchronized void appendAction(Detector.DetectionType action) {
        // Null input is ignored entirely, so no timestamp is written and the start time stays
        // unset.
        if (action == null) {
            return;
        }
        recordTimestamp();
        String s = "";
        switch (action) {
            case BLINK:
                s = "E";
                break;
            case MOUTH:
                s = "M";
                break;
            case POS_PITCH:
                s = "P";
                break;
            case POS_YAW:
                s = "Y";
                break;
            case NONE:
                s = "N";
                break;
            case DONE:
                s = "O";
                break;
            case POS_YAW_LEFT:
                s = "L";
                break;
            case POS_YAW_RIGHT:
                s = "R";
                break;
            case POS_PITCH_UP:
                s = "U";
                break;
            case POS_PITCH_DOWN:
                s = "D";
                break;
            case AIMLESS:
                s = "A";
                break;
            // An unmapped type still writes the elapsed-time prefix, leaving a line such as "250:"
            // with no code.
            default:
                s = "";
                break;
        }
        log.append(s);
        log.append("\n");
    }

    /**
     * 追加非动作类失败原因.
     */
    public final synchronized void appendFailure(Detector.DetectionFailedType failed) {
        if (failed == null) {
            return;
        }
        recordTimestamp();
        String s = "";
        switch (failed) {
            case NOTVIDEO:
                s = "n";
                break;
            case ACTIONBLEND:
                s = "b";
                break;
            case TIMEOUT:
                s = "t";
                break;
            case MASK:
                s = "m";
                break;
            case TOOMANYFACELOST:
                s = "o";
                break;
            case FACELOSTNOTCONTINUOUS:
                s = "l";
                break;
            case FACENOTCONTINUOUS:
                s = "c";
                break;
            default:
                break;
        }
        // Lowercase codes keep failure lines apart from the uppercase action codes in the same
        // log.
        log.append(s);
        log.append("\n");
    }

    // 首次记录时写入起始时间(秒), 每条记录以距起始的毫秒数开头
    private void recordTimestamp() {
        // E.g. a first call at T ms appends T/1000 on its own line, then about "0:"; a call 250 ms
        // later appends "250:".
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
            log.append(System.currentTimeMillis() / 1000);
            log.append("\n");
        }
        log.append(System.currentTimeMillis() - startTime);
        log.append(":");
    }

    public final synchronized void reset() {
        // The fresh builder and the start time of -1 make the next entry write a new seconds
        // header.
        log = new StringBuilder();
        startTime = -1;
    }

    @Override
    public final synchronized String toString() {
        return log.toString();
    }
}
