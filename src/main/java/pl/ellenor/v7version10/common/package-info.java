/**
 * The shared definition types of the JPK schemas (etd) live in this namespace.
 */
@XmlSchema(namespace = "http://crd.gov.pl/xml/schematy/dziedzinowe/mf/2020/03/11/eD/DefinicjeTypy/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.ellenor.v7version10.common;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
