/*
 * Checks the ID number validator against valid numbers and both cases of the X check character. It
 * also expects failure on a wrong check character, a bad birth date, a short length, letters among
 * the digits and null.
 */
package com.my.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.my.app.utils.IdentificationCodeUtils;

import org.junit.Test;

/**
 * The ID number rule the real-name dialog rests on: check character and birth date.
 */
public class IdentificationCodeTest {

    @Test
    public void checkCharacterAndBirthDateAreVerified() {
        assertTrue(IdentificationCodeUtils.isIdentityCode("11010519491231002X"));
        assertTrue(IdentificationCodeUtils.isIdentityCode("11010519491231002x"));
        assertTrue(IdentificationCodeUtils.isIdentityCode("440524199001010018"));
        // Same as the first valid number except the last character, so only the check character
        // fails.
        assertFalse(IdentificationCodeUtils.isIdentityCode("110105194912310021"));
        assertFalse(IdentificationCodeUtils.isIdentityCode("110105194902300020"));
        assertFalse(IdentificationCodeUtils.isIdentityCode("11010519491231002"));
        assertFalse(IdentificationCodeUtils.isIdentityCode("1101051949123100AX"));
        assertFalse(IdentificationCodeUtils.isIdentityCode(null));
    }
}
