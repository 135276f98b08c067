package app.details

// Receives a click on an option tile.
interface OptionClickListener {
    fun onOptionClicked(optionType: DetailsOptionItem)
}
