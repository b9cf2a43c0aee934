package it.obvono.coverflow.components.util;

import android.content.Context;
import android.util.FloatMath;
import android.util.TypedValue;

import java.lang.reflect.Array;

/**
 * Static helpers for point distance, density conversion and array joining; abstract so it is only
 * used through its static methods.
 */
public abstract class GeometryUtils {

    /**
     * Returns the distance between point 1 (x1, y1) and point 2 (x2, y2).
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        // Euclidean distance: for (0, 0) and (3, 4), dx is 3, dy is 4, and the result is 5.
        return FloatMath.sqrt(dx * dx + dy * dy);
    }
    
    /**
     * Always converts a fixed 10 dp, whatever the screen, using the display metrics of the given
     * context.
     */
    public static float dpToPx(Context ctx) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, ctx.getResources().getDisplayMetrics());
    }

    /**
     * Function to join to array.
     *
     * @param array1 first array
     * @param array2 second array
     */
    public static Object[] concatArrays(Object[] array1, Object[] array2) {
        final int array1Size = array1.length;
        final int array2Size = array2.length;
        // The result takes the component type of array1, so storing an element of array2 that does
        // not fit that type throws ArrayStoreException.
        final Object[] joinedArray = (Object[]) Array.newInstance(array1.getClass().getComponentType(),
                array1Size + array2Size);

        System.arraycopy(array1, 0, joinedArray, 0, array1Size);
        // array2 is copied in right after the last element of array1: lengths 2 and 3 give a
        // 5-element result with array2 at indices 2 to 4.
        System.arraycopy(array2, 0, joinedArray, array1Size, array2Size);
        return joinedArray;
    }

}
