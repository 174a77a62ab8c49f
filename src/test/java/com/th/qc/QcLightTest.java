package com.th.qc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.th.standin.CloudRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QcLightTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    @Test
    public void wheelColourAndWhiteLevelReachTheLight() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        QcRun qc = new QcRun();
        Activity screen = qc.open();
        System.out.println("QCRUN frames " + qc.light.getWrittenHex());
        System.out.println("QCRUN main " + screen.findViewById(R.id.main_fragment).getVisibility() + " " + com.th.common.protocol.qc.model.GlobalLight.Companion.getInstance().getLight());
        qc.light.clearWrittenFrames();
        View wheel = screen.findViewById(R.id.picker_wheel);
        System.out.println("QCRUN wheel " + wheel.getWidth() + "x" + wheel.getHeight() + " shown " + wheel.isShown());
        QcRun.tap(wheel, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        assertTrue(qc.received(0x15, 0xFF, 0, 0, 0xFF));

        screen.findViewById(R.id.iv_picker_ring_white).performClick();
        View ring = screen.findViewById(R.id.picker_ring_white);
        QcRun.tap(ring, ring.getWidth() / 2f, ring.getHeight() * 0.1f);
        System.out.println("QCRUN frames " + qc.light.getWrittenHex());
        assertTrue(qc.received(0x20, 0xFF, 0xFF, 0x80, 0x7F));
    }
}
