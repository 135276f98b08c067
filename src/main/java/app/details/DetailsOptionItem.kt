package app.details

// One tile of the "Set as" grid.
data class DetailsOptionItem(val colorHex: String, val iconRes: Int, val title: String)
