package com.telrotro.fonts;

/**
 * Generated class from Application data binding.
 */
public class BR {
}
