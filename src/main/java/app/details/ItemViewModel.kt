package app.details

import android.app.Application
import androidx.lifecycle.MutableLiveData

// nc.ItemViewModel plus the list the details pager shows.
class ItemViewModel(application: Application) : nc.ItemViewModel(application) {
    val itemList = MutableLiveData<List<DetailsData>>()
}
