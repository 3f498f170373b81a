/*
 * Checks that BigDecimalUtils adds and multiplies exactly in decimal. It also checks that its
 * division divides the second argument by the first and rounds half up, and that a negative scale
 * is refused.
 */
package com.solberen.carlifeuser.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The price arithmetic that the equity card cost view rests on. */
public class BigDecimalUtilsTest {

    @Test
    public void addsAndMultipliesInDecimalNotBinary() {
        // A delta of 0.0 demands the exact double; plain 0.1 + 0.2 gives 0.30000000000000004.
        assertEquals(0.3, BigDecimalUtils.add2(0.1, 0.2), 0.0);
        assertEquals(0.07, BigDecimalUtils.multiply2(0.7, 0.1), 0.0);
    }

    @Test
    public void dividesTheSecondArgumentByTheFirstAndRoundsHalfUp() {
        // 10 / 4 = 2.5, and 2 / 3 = 0.666… rounds half up to 0.67.
        assertEquals(2.5, BigDecimalUtils.divide2(4, 10, 2), 0.0);
        assertEquals(0.67, BigDecimalUtils.divide2(3, 2, 2), 0.0);
        assertEquals(0.3333333333, BigDecimalUtils.divideDefault(3, 1), 0.0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesANegativeScale() {
        BigDecimalUtils.divide2(1, 1, -1);
    }
}
