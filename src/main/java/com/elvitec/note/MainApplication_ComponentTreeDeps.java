/*
 * Declares an empty package-private class with no members.
 */
package com.elvitec.note;

class MainApplication_ComponentTreeDeps {
}
