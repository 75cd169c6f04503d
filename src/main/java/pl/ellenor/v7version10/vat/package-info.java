/**
 * Puts this package's JAXB types in one namespace, with qualified element names.
 */
@XmlSchema(namespace = "http://crd.gov.pl/wzor/2020/05/08/9393/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.ellenor.v7version10.vat;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
