/*
 * Dagger members injector for PictureFragment. It holds one provider for the PictureEditorFragment
 * field and, in injectMembers, assigns the provider's value directly to the field. For that reason
 * the field must not be private.
 */
package com.elvitec.note.ui.note.picture;

import com.elvitec.note.ui.note.picture.pictureeditor.PictureEditorFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PictureFragment_MembersInjector implements MembersInjector<PictureFragment> {
  private final Provider<PictureEditorFragment> pictureEditorFragmentProvider;

  public PictureFragment_MembersInjector(
      Provider<PictureEditorFragment> pictureEditorFragmentProvider) {
    this.pictureEditorFragmentProvider = pictureEditorFragmentProvider;
  }

  public static MembersInjector<PictureFragment> create(
      Provider<PictureEditorFragment> pictureEditorFragmentProvider) {
    return new PictureFragment_MembersInjector(pictureEditorFragmentProvider);
  }

  @Override
  public void injectMembers(PictureFragment instance) {
    // The provider is queried once per injection, so each PictureFragment receives its own editor
    // instance unless the binding is scoped.
    injectPictureEditorFragment(instance, pictureEditorFragmentProvider.get());
  }

  @InjectedFieldSignature("com.elvitec.note.ui.note.picture.PictureFragment.pictureEditorFragment")
  public static void injectPictureEditorFragment(PictureFragment instance,
      PictureEditorFragment pictureEditorFragment) {
    instance.pictureEditorFragment = pictureEditorFragment;
  }
}
