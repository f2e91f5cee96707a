/*
 * Empty base type that serves as the bound on BaseViewModel's query type.
 */
package com.elvitec.note.base;

public class BaseQuery {
}
