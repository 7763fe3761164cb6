/*
 * Static helper that stores a CameraViewModel in an existing GalleryActivity's model field.
 */
package com.eldavel.camera;

import injection.MembersInjector;

public abstract class GalleryActivity_MembersInjector implements MembersInjector {
  public static void injectModel(GalleryActivity instance, CameraViewModel model) {
    instance.model = model;
  }
}
