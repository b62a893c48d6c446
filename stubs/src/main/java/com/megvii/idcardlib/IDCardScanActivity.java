// Stand-in for the Megvii ID-card scan screen (not served). The camera is a device: the card image
// for each side (0 front, 1 back) comes from the test or the start through handCamera(..). A side
// with an image comes back with RESULT_OK, "side" and "idcardImg" (JPEG bytes); without one the
// scan is cancelled.
package com.megvii.idcardlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class IDCardScanActivity extends Activity {

    private static final byte[][] cameraImages = new byte[2][];

    public static void handCamera(int side, byte[] jpeg) {
        cameraImages[side] = jpeg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int side = getIntent().getIntExtra("side", 0);
        byte[] image = side == 0 || side == 1 ? cameraImages[side] : null;
        if (image == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("side", side);
            data.putExtra("idcardImg", image);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
