/*
 * Declares one method that injects the dependencies of an AddPartnerActivity.
 */
package com.elvitec.note.ui.login.add;

public interface AddPartnerActivity_GeneratedInjector {
  void injectAddPartnerActivity(AddPartnerActivity addPartnerActivity);
}
