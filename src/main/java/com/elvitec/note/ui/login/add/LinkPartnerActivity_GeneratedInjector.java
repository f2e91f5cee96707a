/*
 * Declares one method that injects the dependencies of a LinkPartnerActivity.
 */
package com.elvitec.note.ui.login.add;

public interface LinkPartnerActivity_GeneratedInjector {
  void injectLinkPartnerActivity(LinkPartnerActivity linkPartnerActivity);
}
