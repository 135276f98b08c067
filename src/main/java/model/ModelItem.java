package model;

import app.details.DetailsData;

// The "model_item" extra of DetailsActivityMountain.
public interface ModelItem extends DetailsData {
}
