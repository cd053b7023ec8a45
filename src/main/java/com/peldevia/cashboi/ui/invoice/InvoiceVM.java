/*
 * View model that holds the Application through AndroidViewModel, so it can reach app-wide context
 * without keeping an Activity.
 */
package com.peldevia.cashboi.ui.invoice;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.model.AllUnit;

import java.util.List;

public class InvoiceVM extends AndroidViewModel {

  private MutableLiveData<List<AllUnit>> allUnits ;


  public InvoiceVM(Application application) {
    super(application);
  }

}
