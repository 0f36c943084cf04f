/*
 * Maps the paso_fopi table as a flat record: a 17-character text key plus 36 columns of codes,
 * amounts, a person's names and identifiers, a postal address, and several status, amount and date
 * fields. No column here joins another entity. Plaza maps its num_renrivan column as a many-to-one
 * link, and PagoPrestamo and Plaza join id_cat_pagaduria and id_cat_ramo, but here num_renrivan,
 * ramo and pagaduria are raw strings. The annotations sit on the getters, so the provider goes
 * through the accessors, and the key is never generated, so callers must supply it before
 * persisting.
 */
package net.evdator.application.integration.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="paso_fopi"
)
public class PasoFopi  implements Serializable {


     /**
      * The primary key, held as text rather than a number; two instances with equal llave values
      * stand for the same row.
      */
     private String llave;
     /**
      * Short fixed codes: cve_dele and cve_caja hold up to two characters, cve_seg, cve_sseg and
      * cve_reg one each, and cve_cpto three.
      */
     private String cveDele;
     private String cveCaja;
     /**
      * Numeric values such as the folio, the amounts, the postal code and the phone number are all
      * held as Double, so they come back as floating-point numbers, not text.
      */
     private Double numFolio;
     private Date FRecibo;
     private String cveSeg;
     private String cveSseg;
     private String cveReg;
     private String cveCpto;
     private Double importe;
     /**
      * Name parts are capped at 50 characters each, and rfc and curp at 13 and 18.
      */
     private String nombre;
     private String apellidoPaterno;
     private String apellidoMaterno;
     private String rfc;
     private String curp;
     private String numRenrivan;
     /**
      * Address parts: calle takes up to 60 characters, num_ext and num_int 7 each, colonia 25, and
      * dele_muni and ciudad_pob 20 each. Of the address fields only cod_postal is numeric.
      */
     private String calle;
     private String numExt;
     private String numInt;
     private String colonia;
     private String deleMuni;
     private Double codPostal;
     private String ciudadPob;
     private Double telefono;
     private String ramo;
     private String pagaduria;
     private Date fechaLimite;
     private String observa;
     /**
      * Kept as Doubles and grouped by suffix with a payment date: estatus_sipe goes with
      * pago_sipe, and importe_sit and estatus_sit go with pago_sit.
      */
     private Double estatusSipe;
     private Date pagoSipe;
     private Double loanNbr;
     /**
      * The only Short columns; they give no length or precision, so their SQL type follows the
      * provider's default for Short.
      */
     private Short bandSicad;
     private Short loanTypeCd;
     private Double importeSit;
     private Double estatusSit;
     private Date pagoSit;
     private String url;

    public PasoFopi() {
    }

	
    /**
     * Sets only the key; every other field stays null until set, and all of them map to nullable
     * columns.
     */
    public PasoFopi(String llave) {
        this.llave = llave;
    }
    /**
     * Assigns all 37 fields in declaration order. Arguments are positional and 23 of them are
     * Strings, so swapping rfc and curp, or calle and colonia, still compiles and stores each
     * value in the other's column.
     */
    public PasoFopi(String llave, String cveDele, String cveCaja, Double numFolio, Date FRecibo, String cveSeg, String cveSseg, String cveReg, String cveCpto, Double importe, String nombre, String apellidoPaterno, String apellidoMaterno, String rfc, String curp, String numRenrivan, String calle, String numExt, String numInt, String colonia, String deleMuni, Double codPostal, String ciudadPob, Double telefono, String ramo, String pagaduria, Date fechaLimite, String observa, Double estatusSipe, Date pagoSipe, Double loanNbr, Short bandSicad, Short loanTypeCd, Double importeSit, Double estatusSit, Date pagoSit, String url) {
       this.llave = llave;
       this.cveDele = cveDele;
       this.cveCaja = cveCaja;
       this.numFolio = numFolio;
       this.FRecibo = FRecibo;
       this.cveSeg = cveSeg;
       this.cveSseg = cveSseg;
       this.cveReg = cveReg;
       this.cveCpto = cveCpto;
       this.importe = importe;
       this.nombre = nombre;
       this.apellidoPaterno = apellidoPaterno;
       this.apellidoMaterno = apellidoMaterno;
       this.rfc = rfc;
       this.curp = curp;
       this.numRenrivan = numRenrivan;
       this.calle = calle;
       this.numExt = numExt;
       this.numInt = numInt;
       this.colonia = colonia;
       this.deleMuni = deleMuni;
       this.codPostal = codPostal;
       this.ciudadPob = ciudadPob;
       this.telefono = telefono;
       this.ramo = ramo;
       this.pagaduria = pagaduria;
       this.fechaLimite = fechaLimite;
       this.observa = observa;
       this.estatusSipe = estatusSipe;
       this.pagoSipe = pagoSipe;
       this.loanNbr = loanNbr;
       this.bandSicad = bandSicad;
       this.loanTypeCd = loanTypeCd;
       this.importeSit = importeSit;
       this.estatusSit = estatusSit;
       this.pagoSit = pagoSit;
       this.url = url;
    }
   
     @Id 
    
    @Column(name="llave", unique=true, nullable=false, length=17)
    public String getLlave() {
        return this.llave;
    }
    
    public void setLlave(String llave) {
        this.llave = llave;
    }
    
    @Column(name="cve_dele", length=2)
    public String getCveDele() {
        return this.cveDele;
    }
    
    public void setCveDele(String cveDele) {
        this.cveDele = cveDele;
    }
    
    @Column(name="cve_caja", length=2)
    public String getCveCaja() {
        return this.cveCaja;
    }
    
    public void setCveCaja(String cveCaja) {
        this.cveCaja = cveCaja;
    }
    
    @Column(name="num_folio", precision=16, scale=255)
    public Double getNumFolio() {
        return this.numFolio;
    }
    
    public void setNumFolio(Double numFolio) {
        this.numFolio = numFolio;
    }
    /**
     * Mapped as an SQL DATE, so the time of day is dropped on store. fecha_limite, pago_sipe and
     * pago_sit below are mapped the same way.
     */
    @Temporal(TemporalType.DATE)
    @Column(name="f_recibo", length=4)
    public Date getFRecibo() {
        return this.FRecibo;
    }
    
    public void setFRecibo(Date FRecibo) {
        this.FRecibo = FRecibo;
    }
    
    @Column(name="cve_seg", length=1)
    public String getCveSeg() {
        return this.cveSeg;
    }
    
    public void setCveSeg(String cveSeg) {
        this.cveSeg = cveSeg;
    }
    
    @Column(name="cve_sseg", length=1)
    public String getCveSseg() {
        return this.cveSseg;
    }
    
    public void setCveSseg(String cveSseg) {
        this.cveSseg = cveSseg;
    }
    
    @Column(name="cve_reg", length=1)
    public String getCveReg() {
        return this.cveReg;
    }
    
    public void setCveReg(String cveReg) {
        this.cveReg = cveReg;
    }
    
    @Column(name="cve_cpto", length=3)
    public String getCveCpto() {
        return this.cveCpto;
    }
    
    public void setCveCpto(String cveCpto) {
        this.cveCpto = cveCpto;
    }
    
    /**
     * Stored as a Double; importe_sit further down is a separate column, and nothing in this class
     * keeps the two in step.
     */
    @Column(name="importe", precision=16, scale=255)
    public Double getImporte() {
        return this.importe;
    }
    
    public void setImporte(Double importe) {
        this.importe = importe;
    }
    
    @Column(name="nombre", length=50)
    public String getNombre() {
        return this.nombre;
    }
    
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    
    @Column(name="apellido_paterno", length=50)
    public String getApellidoPaterno() {
        return this.apellidoPaterno;
    }
    
    public void setApellidoPaterno(String apellidoPaterno) {
        this.apellidoPaterno = apellidoPaterno;
    }
    
    @Column(name="apellido_materno", length=50)
    public String getApellidoMaterno() {
        return this.apellidoMaterno;
    }
    
    public void setApellidoMaterno(String apellidoMaterno) {
        this.apellidoMaterno = apellidoMaterno;
    }
    
    /**
     * Text capped at 13 characters; nothing in the setter checks its format.
     */
    @Column(name="rfc", length=13)
    public String getRfc() {
        return this.rfc;
    }
    
    public void setRfc(String rfc) {
        this.rfc = rfc;
    }
    
    @Column(name="curp", length=18)
    public String getCurp() {
        return this.curp;
    }
    
    public void setCurp(String curp) {
        this.curp = curp;
    }
    
    /**
     * Text of up to 10 characters with no join, so this mapping does not check the value against
     * any Derechohabiente row, unlike Plaza's link through a column of the same name.
     */
    @Column(name="num_renrivan", length=10)
    public String getNumRenrivan() {
        return this.numRenrivan;
    }
    
    public void setNumRenrivan(String numRenrivan) {
        this.numRenrivan = numRenrivan;
    }
    
    @Column(name="calle", length=60)
    public String getCalle() {
        return this.calle;
    }
    
    public void setCalle(String calle) {
        this.calle = calle;
    }
    
    @Column(name="num_ext", length=7)
    public String getNumExt() {
        return this.numExt;
    }
    
    public void setNumExt(String numExt) {
        this.numExt = numExt;
    }
    
    @Column(name="num_int", length=7)
    public String getNumInt() {
        return this.numInt;
    }
    
    public void setNumInt(String numInt) {
        this.numInt = numInt;
    }
    
    @Column(name="colonia", length=25)
    public String getColonia() {
        return this.colonia;
    }
    
    public void setColonia(String colonia) {
        this.colonia = colonia;
    }
    
    @Column(name="dele_muni", length=20)
    public String getDeleMuni() {
        return this.deleMuni;
    }
    
    public void setDeleMuni(String deleMuni) {
        this.deleMuni = deleMuni;
    }
    
    @Column(name="cod_postal", precision=16, scale=255)
    public Double getCodPostal() {
        return this.codPostal;
    }
    
    public void setCodPostal(Double codPostal) {
        this.codPostal = codPostal;
    }
    
    @Column(name="ciudad_pob", length=20)
    public String getCiudadPob() {
        return this.ciudadPob;
    }
    
    public void setCiudadPob(String ciudadPob) {
        this.ciudadPob = ciudadPob;
    }
    
    @Column(name="telefono", precision=16, scale=255)
    public Double getTelefono() {
        return this.telefono;
    }
    
    public void setTelefono(Double telefono) {
        this.telefono = telefono;
    }
    
    @Column(name="ramo", length=15)
    public String getRamo() {
        return this.ramo;
    }
    
    public void setRamo(String ramo) {
        this.ramo = ramo;
    }
    
    /**
     * ramo and pagaduria are free text of up to 15 characters each, not the two-column
     * CatPagaduria link that PagoPrestamo and Plaza use.
     */
    @Column(name="pagaduria", length=15)
    public String getPagaduria() {
        return this.pagaduria;
    }
    
    public void setPagaduria(String pagaduria) {
        this.pagaduria = pagaduria;
    }
    @Temporal(TemporalType.DATE)
    @Column(name="fecha_limite", length=4)
    public Date getFechaLimite() {
        return this.fechaLimite;
    }
    
    public void setFechaLimite(Date fechaLimite) {
        this.fechaLimite = fechaLimite;
    }
    
    /**
     * The longest text column, up to 260 characters.
     */
    @Column(name="observa", length=260)
    public String getObserva() {
        return this.observa;
    }
    
    public void setObserva(String observa) {
        this.observa = observa;
    }
    
    @Column(name="estatus_sipe", precision=16, scale=255)
    public Double getEstatusSipe() {
        return this.estatusSipe;
    }
    
    public void setEstatusSipe(Double estatusSipe) {
        this.estatusSipe = estatusSipe;
    }
    @Temporal(TemporalType.DATE)
    @Column(name="pago_sipe", length=4)
    public Date getPagoSipe() {
        return this.pagoSipe;
    }
    
    public void setPagoSipe(Date pagoSipe) {
        this.pagoSipe = pagoSipe;
    }
    
    /**
     * Kept as a Double like the other numeric columns, so callers comparing it with whole numbers
     * get floating-point values back.
     */
    @Column(name="loan_nbr", precision=16, scale=255)
    public Double getLoanNbr() {
        return this.loanNbr;
    }
    
    public void setLoanNbr(Double loanNbr) {
        this.loanNbr = loanNbr;
    }
    
    @Column(name="band_sicad")
    public Short getBandSicad() {
        return this.bandSicad;
    }
    
    public void setBandSicad(Short bandSicad) {
        this.bandSicad = bandSicad;
    }
    
    @Column(name="loan_type_cd")
    public Short getLoanTypeCd() {
        return this.loanTypeCd;
    }
    
    public void setLoanTypeCd(Short loanTypeCd) {
        this.loanTypeCd = loanTypeCd;
    }
    
    @Column(name="importe_sit", precision=16, scale=255)
    public Double getImporteSit() {
        return this.importeSit;
    }
    
    public void setImporteSit(Double importeSit) {
        this.importeSit = importeSit;
    }
    
    @Column(name="estatus_sit", precision=16, scale=255)
    public Double getEstatusSit() {
        return this.estatusSit;
    }
    
    public void setEstatusSit(Double estatusSit) {
        this.estatusSit = estatusSit;
    }
    @Temporal(TemporalType.DATE)
    @Column(name="pago_sit", length=4)
    public Date getPagoSit() {
        return this.pagoSit;
    }
    
    public void setPagoSit(Date pagoSit) {
        this.pagoSit = pagoSit;
    }
    
    /**
     * Up to 100 characters; stored as given, with no format check.
     */
    @Column(name="url", length=100)
    public String getUrl() {
        return this.url;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }




}
