/*
 * Empty ViewModel. Its fragment fetches it but keeps all data in fields.
 */
package com.ralleria.prophetkacou.controller.activity.ui.contact.ville;

import androidx.lifecycle.ViewModel;

public class VilleViewModel extends ViewModel {

    public VilleViewModel() {
        super();
    }
}
