/*
 * Carries only a code string beyond whatever Container itself defines.
 */
package com.dravodor.accounting.persistency.representative;

import com.dravodor.base.persistency.dao.Container;

public class RepresentativeContainer extends Container {
    public String code;
}
