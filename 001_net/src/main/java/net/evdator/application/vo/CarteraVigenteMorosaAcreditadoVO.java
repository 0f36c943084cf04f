/*
 * Carries one loan's portfolio row between layers as a plain mutable bean: each value goes in
 * through a setter and comes back unchanged from the matching getter, with no computation,
 * validation or cross-field check. There is only the implicit no-argument constructor, so a new
 * instance has every field null, and callers must set each value they later read. Every field uses
 * a wrapper type, so null stays distinct from zero, and unboxing an unset value into a primitive
 * throws NullPointerException.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class CarteraVigenteMorosaAcreditadoVO implements Serializable {


		/**
		 * Declared explicitly, so deserialization compares streams against this fixed value
		 * instead of one the runtime would derive from the class structure. Changing it makes
		 * streams written with the old value fail to load.
		 */
		private static final long serialVersionUID = -4963584778812227443L;
		
		/**
		 * The four location identifiers are independent wrappers. Nothing here ties an office to
		 * its unit or delegation, so any consistency between them depends on whoever fills the
		 * bean.
		 */
		private Integer idEntidad;
		private Integer idDelegacion;
		private Integer idUnidad; 
		private Integer idOficina;
		/**
		 * The bean keeps the caller's own Date object, and the getter returns that same reference.
		 * Mutating a returned date therefore changes this bean as well, and the same holds for
		 * fechaUltimoPago.
		 */
		private Date fechaOtorgamiento;
		private Integer ramoOtorgamiento;
		private Integer pagaduria; 
		private Integer numRenrivan; 
		/**
		 * This is a Long, while the other numeric identifiers are Integer. Values above
		 * Integer.MAX_VALUE fit here but would not fit if copied into one of the Integer fields.
		 */
		private Long numPrestamo;
		private Integer tipoPrestamo;
		private String rfc;
		private String nombre;
		/**
		 * Amounts are Double, so arithmetic on them is binary floating point. For example, 0.1 +
		 * 0.2 yields 0.30000000000000004, so sums built from these getters can carry such residues
		 * into display or equality checks.
		 */
		private Double importePrestamo;
		private Double saldoCapital;
		private Double interesOriginal;
		private Double interesPagado;
		private Double interesDevengado;
		private Double interesMoratorio;
		private Double interesPorDevengar;
		private Double saldoInteres;
		private Double saldoIva;
		private Double ivaInteresMoratorio;
		/**
		 * This is a stored value, not one computed from the other balances. Setting saldoCapital,
		 * saldoInteres or saldoIva does not update it.
		 */
		private Double saldoTotalSinIva;
		private Date fechaUltimoPago;
		private Integer estatusPrestamo;
		/**
		 * This is also independent of the other amounts: whatever total the caller set is returned
		 * unchanged, whether or not it matches them.
		 */
		private Double montoTotal;
		
		public Integer getIdEntidad() {
			return idEntidad;
		}
		public void setIdEntidad(Integer idEntidad) {
			this.idEntidad = idEntidad;
		}
		public Integer getIdDelegacion() {
			return idDelegacion;
		}
		public void setIdDelegacion(Integer idDelegacion) {
			this.idDelegacion = idDelegacion;
		}
		public Integer getIdUnidad() {
			return idUnidad;
		}
		public void setIdUnidad(Integer idUnidad) {
			this.idUnidad = idUnidad;
		}
		public Integer getIdOficina() {
			return idOficina;
		}
		public void setIdOficina(Integer idOficina) {
			this.idOficina = idOficina;
		}
		public Date getFechaOtorgamiento() {
			return fechaOtorgamiento;
		}
		public void setFechaOtorgamiento(Date fechaOtorgamiento) {
			this.fechaOtorgamiento = fechaOtorgamiento;
		}
		public Integer getRamoOtorgamiento() {
			return ramoOtorgamiento;
		}
		public void setRamoOtorgamiento(Integer ramoOtorgamiento) {
			this.ramoOtorgamiento = ramoOtorgamiento;
		}
		public Integer getPagaduria() {
			return pagaduria;
		}
		public void setPagaduria(Integer pagaduria) {
			this.pagaduria = pagaduria;
		}
		public Integer getNumRenrivan() {
			return numRenrivan;
		}
		public void setNumRenrivan(Integer numRenrivan) {
			this.numRenrivan = numRenrivan;
		}
		public Long getNumPrestamo() {
			return numPrestamo;
		}
		public void setNumPrestamo(Long numPrestamo) {
			this.numPrestamo = numPrestamo;
		}
		public String getRfc() {
			return rfc;
		}
		public void setRfc(String rfc) {
			this.rfc = rfc;
		}
		public String getNombre() {
			return nombre;
		}
		public void setNombre(String nombre) {
			this.nombre = nombre;
		}
		public Double getImportePrestamo() {
			return importePrestamo;
		}
		public void setImportePrestamo(Double importePrestamo) {
			this.importePrestamo = importePrestamo;
		}
		public Double getSaldoCapital() {
			return saldoCapital;
		}
		public void setSaldoCapital(Double saldoCapital) {
			this.saldoCapital = saldoCapital;
		}
		public Double getInteresOriginal() {
			return interesOriginal;
		}
		public void setInteresOriginal(Double interesOriginal) {
			this.interesOriginal = interesOriginal;
		}
		public Double getInteresPagado() {
			return interesPagado;
		}
		public void setInteresPagado(Double interesPagado) {
			this.interesPagado = interesPagado;
		}
		public Double getInteresDevengado() {
			return interesDevengado;
		}
		public void setInteresDevengado(Double interesDevengado) {
			this.interesDevengado = interesDevengado;
		}
		public Double getInteresMoratorio() {
			return interesMoratorio;
		}
		public void setInteresMoratorio(Double interesMoratorio) {
			this.interesMoratorio = interesMoratorio;
		}
		public Double getInteresPorDevengar() {
			return interesPorDevengar;
		}
		public void setInteresPorDevengar(Double interesPorDevengar) {
			this.interesPorDevengar = interesPorDevengar;
		}
		public Double getSaldoInteres() {
			return saldoInteres;
		}
		public void setSaldoInteres(Double saldoInteres) {
			this.saldoInteres = saldoInteres;
		}
		public Double getSaldoIva() {
			return saldoIva;
		}
		public void setSaldoIva(Double saldoIva) {
			this.saldoIva = saldoIva;
		}
		public Double getIvaInteresMoratorio() {
			return ivaInteresMoratorio;
		}
		public void setIvaInteresMoratorio(Double ivaInteresMoratorio) {
			this.ivaInteresMoratorio = ivaInteresMoratorio;
		}
		public Double getSaldoTotalSinIva() {
			return saldoTotalSinIva;
		}
		public void setSaldoTotalSinIva(Double saldoTotalSinIva) {
			this.saldoTotalSinIva = saldoTotalSinIva;
		}
		public Date getFechaUltimoPago() {
			return fechaUltimoPago;
		}
		public void setFechaUltimoPago(Date fechaUltimoPago) {
			this.fechaUltimoPago = fechaUltimoPago;
		}
		public Integer getEstatusPrestamo() {
			return estatusPrestamo;
		}
		public void setEstatusPrestamo(Integer estatusPrestamo) {
			this.estatusPrestamo = estatusPrestamo;
		}
		public Integer getTipoPrestamo() {
			return tipoPrestamo;
		}
		public void setTipoPrestamo(Integer tipoPrestamo) {
			this.tipoPrestamo = tipoPrestamo;
		}
		public Double getMontoTotal() {
			return montoTotal;
		}
		public void setMontoTotal(Double montoTotal) {
			this.montoTotal = montoTotal;
		}

}
