/*
 * Binds schema type Purpose1Choice to a class that has no properties.
 */
package it.sepa.version400.credit;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Purpose1Choice")
public class Purpose1Choice {
}
