/*
 * Empty ViewModel. Its fragment fetches it but keeps all data in fields.
 */
package com.ralleria.prophetkacou.controller.activity.ui.contact.apotre;

import androidx.lifecycle.ViewModel;

public class ApotreViewModel extends ViewModel {

    public ApotreViewModel() {
        super();
    }
}
