package cc.pelvevia.novel.treader.animation;

import static org.junit.Assert.assertArrayEquals;

import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Rotate3DAnimationTest {

    /** Where the matrix at that time puts the points (0, 0) and (100, 100) */
    private static float[] at(Rotate3DAnimation animation, float time) {
        Transformation t = new Transformation();
        animation.applyTransformation(time, t);
        float[] points = {0, 0, 100, 100};
        t.getMatrix().mapPoints(points);
        return points;
    }

    @Test
    public void scalesTowardsScaleTimesAboutResolvedPivotForwardAndReversed() {
        // no rotation: the host has no 3D camera. Pivot value 100 of a 500 wide view in 1000
        // resolves to 200, so the scale pivot is (100, 100)
        Rotate3DAnimation animation = new Rotate3DAnimation(0, 0, 100, 100, 3, false);
        animation.initialize(500, 500, 1000, 1000);
        assertArrayEquals(new float[]{-50, -50, 100, 100}, at(animation, 0.25f), 0.01f);
        animation.reverse();
        assertArrayEquals(new float[]{-150, -150, 100, 100}, at(animation, 0.25f), 0.01f);
    }
}
