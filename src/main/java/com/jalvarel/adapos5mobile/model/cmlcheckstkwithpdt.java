package com.jalvarel.adapos5mobile.model;

/**
 * Declares an empty class with no fields or methods, so it carries no data.
 */
public class cmlcheckstkwithpdt {
}
