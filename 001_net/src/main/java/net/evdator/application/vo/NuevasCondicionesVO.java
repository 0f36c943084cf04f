/*
 * Keeps a CreditoOtorgado reference together with catalog entities, three parallel groups of
 * balance figures (suffixed _reg, _dif and _real), schedule integers, proposed discount values and
 * several lists, so they can move as one Serializable object. The no-argument constructor leaves
 * every reference null and every primitive at 0. The 34-argument constructor fills the scalar
 * fields and entity references. It leaves catMotNoReg, ods, lstCapacidaPagVO,
 * lstCreditosAnteriores and dataUserVO null until their setters run. No method reads one field to
 * set another, so keeping related fields consistent is up to the caller.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.application.integration.entity.CatMotNoReg;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.OrdenDescuento;

/**
 * Mutable holder with no validation or derived values: every getter returns exactly what was last
 * set.
 */
public class NuevasCondicionesVO implements Serializable {

	/**
	 * No serialVersionUID is declared, so the runtime derives one from the class structure;
	 * adding, removing or retyping any field changes it, and instances serialized before the
	 * change will no longer deserialize.
	 */
	private CreditoOtorgado creditoOtorgado;
	private CatFormaReg catFormaReg;
	/**
	 * Boxed Double fields such as this one start as null. Assigning one to a primitive double
	 * auto-unboxes it, which throws NullPointerException while the field is still null.
	 */
	private Double saldo_reg;
	/**
	 * Primitive int fields default to 0, so a value of 0 cannot be told apart from one that was
	 * never set.
	 */
	private int mes_o_quin_ini_reg;
	private int plazo_mes_o_quin_reg;
	private Double desc_mes_o_quin_reg;
	/**
	 * The Date is stored by reference and the getter hands back that same instance, so a caller
	 * that mutates the returned Date changes this object's state.
	 */
	private Date fecha_reg;
	private Double porc_sbc;
	private Double salario;
	private Double capa_pago;
	/**
	 * A Boolean has three states, null, TRUE and FALSE; only null is possible after the
	 * no-argument constructor.
	 */
	private Boolean ord_desc;
	/**
	 * These four _reg figures and saldo_reg are independent. Changing saldo_interes_reg leaves
	 * saldo_total_reg as it was, because nothing here sums the parts.
	 */
	private Double saldo_capitalizado_reg;
	private Double saldo_interes_reg;
	private Double saldo_iva_reg;
	private Double saldo_total_reg;
	/**
	 * The _dif balances sit beside mes_o_quin_inicio_dif and mes_o_quin_fin_dif. No check ensures
	 * that the start is not after the end, or that either is positive.
	 */
	private Double saldo_capitalizado_dif;
	private Double saldo_interes_dif;
	private Double saldo_iva_dif;
	private Double saldo_total_dif;
	private int mes_o_quin_inicio_dif;
	private int mes_o_quin_fin_dif;
	private Double descuento_dif;
	private Double tasa_int_anual_dif;
	private int nombramiento;
	/**
	 * id_cat_forma_reg and id_forma_reg are plain ints kept apart from the catFormaReg object.
	 * Setting one never updates the others, so they can disagree.
	 */
	private int id_cat_forma_reg;
	private int id_forma_reg;
	/**
	 * Unlike the Double fields, these two are primitive double: they can never be null and read
	 * 0.0 until set.
	 */
	private double porc_desc_propuesto;
	private double desc_propuesto;
	private Double saldo_capitalizado_real;
	private Double saldo_interes_real;
	private Double saldo_iva_real;
	private Double saldo_total_real;
	/**
	 * ramo is a nullable Integer and pagaduria a String here, while ObjetoFolioVO and Pagaduria
	 * hold them as int. Copying across needs unboxing, which throws on null, or parsing of the
	 * String.
	 */
	private Integer ramo;
	private String pagaduria;
	private CatMotNoReg catMotNoReg;
	/**
	 * Neither constructor creates these lists, so each stays null until its setter runs. The
	 * setter keeps the caller's list itself rather than a copy.
	 */
	private List<OrdenDescuento> ods;
	private List<CapacidadPagoVO> lstCapacidaPagVO;
	private List<CreditoOtorgado> lstCreditosAnteriores;
	/**
	 * Set only through setDataUserVO; neither constructor touches it.
	 */
	private DataUserVO dataUserVO;
	
	/**
	 * Leaves all 39 fields at their defaults: null for references and boxed types, 0 or 0.0 for
	 * primitives.
	 */
	public NuevasCondicionesVO(){}
	
	/**
	 * Arguments are positional and many neighbouring parameters share the type Double. Swapping
	 * two of them, such as saldo_iva_reg and saldo_total_reg, still compiles and silently stores
	 * each value in the wrong field.
	 */
	public NuevasCondicionesVO(CreditoOtorgado creditoOtorgado,
			CatFormaReg catFormaReg, Double saldo_reg,
			int mes_o_quin_ini_reg, int plazo_mes_o_quin_reg,
			Double desc_mes_o_quin_reg, Date fecha_reg, Double porc_sbc,
			Double salario, Double capa_pago, Boolean ord_desc,
			Double saldo_capitalizado_reg, Double saldo_interes_reg,
			Double saldo_iva_reg, Double saldo_total_reg,
			Double saldo_capitalizado_dif, Double saldo_interes_dif,
			Double saldo_iva_dif, Double saldo_total_dif,
			int mes_o_quin_inicio_dif, int mes_o_quin_fin_dif,
			Double descuento_dif, Double tasa_int_anual_dif,
			int nombramiento, int id_cat_forma_reg, int id_forma_reg,
			double porc_desc_propuesto, double desc_propuesto,
			Double saldo_capitalizado_real, Double saldo_interes_real,
			Double saldo_iva_real, Double saldo_total_real, Integer ramo,
			String pagaduria) {
		super();
		this.creditoOtorgado = creditoOtorgado;
		this.catFormaReg = catFormaReg;
		this.saldo_reg = saldo_reg;
		this.mes_o_quin_ini_reg = mes_o_quin_ini_reg;
		this.plazo_mes_o_quin_reg = plazo_mes_o_quin_reg;
		this.desc_mes_o_quin_reg = desc_mes_o_quin_reg;
		this.fecha_reg = fecha_reg;
		this.porc_sbc = porc_sbc;
		this.salario = salario;
		this.capa_pago = capa_pago;
		this.ord_desc = ord_desc;
		this.saldo_capitalizado_reg = saldo_capitalizado_reg;
		this.saldo_interes_reg = saldo_interes_reg;
		this.saldo_iva_reg = saldo_iva_reg;
		this.saldo_total_reg = saldo_total_reg;
		this.saldo_capitalizado_dif = saldo_capitalizado_dif;
		this.saldo_interes_dif = saldo_interes_dif;
		this.saldo_iva_dif = saldo_iva_dif;
		this.saldo_total_dif = saldo_total_dif;
		this.mes_o_quin_inicio_dif = mes_o_quin_inicio_dif;
		this.mes_o_quin_fin_dif = mes_o_quin_fin_dif;
		this.descuento_dif = descuento_dif;
		this.tasa_int_anual_dif = tasa_int_anual_dif;
		this.nombramiento = nombramiento;
		this.id_cat_forma_reg = id_cat_forma_reg;
		this.id_forma_reg = id_forma_reg;
		this.porc_desc_propuesto = porc_desc_propuesto;
		this.desc_propuesto = desc_propuesto;
		this.saldo_capitalizado_real = saldo_capitalizado_real;
		this.saldo_interes_real = saldo_interes_real;
		this.saldo_iva_real = saldo_iva_real;
		this.saldo_total_real = saldo_total_real;
		this.ramo = ramo;
		this.pagaduria = pagaduria;
	}

	public CreditoOtorgado getCreditoOtorgado() {
		return creditoOtorgado;
	}

	public void setCreditoOtorgado(CreditoOtorgado creditoOtorgado) {
		this.creditoOtorgado = creditoOtorgado;
	}

	public CatFormaReg getCatFormaReg() {
		return catFormaReg;
	}

	public void setCatFormaReg(CatFormaReg catFormaReg) {
		this.catFormaReg = catFormaReg;
	}

	/**
	 * Returns the boxed value as stored, possibly null. Writing double x = getSaldo_reg() on an
	 * instance built with the no-argument constructor throws NullPointerException.
	 */
	public Double getSaldo_reg() {
		return saldo_reg;
	}

	public void setSaldo_reg(Double saldo_reg) {
		this.saldo_reg = saldo_reg;
	}

	/**
	 * Returns 0 when never set, the same as a real 0.
	 */
	public int getMes_o_quin_ini_reg() {
		return mes_o_quin_ini_reg;
	}

	public void setMes_o_quin_ini_reg(int mes_o_quin_ini_reg) {
		this.mes_o_quin_ini_reg = mes_o_quin_ini_reg;
	}

	public int getPlazo_mes_o_quin_reg() {
		return plazo_mes_o_quin_reg;
	}

	public void setPlazo_mes_o_quin_reg(int plazo_mes_o_quin_reg) {
		this.plazo_mes_o_quin_reg = plazo_mes_o_quin_reg;
	}

	public Double getDesc_mes_o_quin_reg() {
		return desc_mes_o_quin_reg;
	}

	public void setDesc_mes_o_quin_reg(Double desc_mes_o_quin_reg) {
		this.desc_mes_o_quin_reg = desc_mes_o_quin_reg;
	}

	/**
	 * Returns the stored Date instance itself, so changes made to it by the caller show up here.
	 */
	public Date getFecha_reg() {
		return fecha_reg;
	}

	public void setFecha_reg(Date fecha_reg) {
		this.fecha_reg = fecha_reg;
	}

	public Double getPorc_sbc() {
		return porc_sbc;
	}

	public void setPorc_sbc(Double porc_sbc) {
		this.porc_sbc = porc_sbc;
	}

	public Double getSalario() {
		return salario;
	}

	public void setSalario(Double salario) {
		this.salario = salario;
	}

	public Double getCapa_pago() {
		return capa_pago;
	}

	public void setCapa_pago(Double capa_pago) {
		this.capa_pago = capa_pago;
	}

	/**
	 * Using this result directly in an if condition unboxes it and throws NullPointerException
	 * when the field is null.
	 */
	public Boolean getOrd_desc() {
		return ord_desc;
	}

	public void setOrd_desc(Boolean ord_desc) {
		this.ord_desc = ord_desc;
	}

	public Double getSaldo_capitalizado_reg() {
		return saldo_capitalizado_reg;
	}

	public void setSaldo_capitalizado_reg(Double saldo_capitalizado_reg) {
		this.saldo_capitalizado_reg = saldo_capitalizado_reg;
	}

	public Double getSaldo_interes_reg() {
		return saldo_interes_reg;
	}

	public void setSaldo_interes_reg(Double saldo_interes_reg) {
		this.saldo_interes_reg = saldo_interes_reg;
	}

	public Double getSaldo_iva_reg() {
		return saldo_iva_reg;
	}

	public void setSaldo_iva_reg(Double saldo_iva_reg) {
		this.saldo_iva_reg = saldo_iva_reg;
	}

	public Double getSaldo_total_reg() {
		return saldo_total_reg;
	}

	public void setSaldo_total_reg(Double saldo_total_reg) {
		this.saldo_total_reg = saldo_total_reg;
	}

	public Double getSaldo_capitalizado_dif() {
		return saldo_capitalizado_dif;
	}

	public void setSaldo_capitalizado_dif(Double saldo_capitalizado_dif) {
		this.saldo_capitalizado_dif = saldo_capitalizado_dif;
	}

	public Double getSaldo_interes_dif() {
		return saldo_interes_dif;
	}

	public void setSaldo_interes_dif(Double saldo_interes_dif) {
		this.saldo_interes_dif = saldo_interes_dif;
	}

	public Double getSaldo_iva_dif() {
		return saldo_iva_dif;
	}

	public void setSaldo_iva_dif(Double saldo_iva_dif) {
		this.saldo_iva_dif = saldo_iva_dif;
	}

	public Double getSaldo_total_dif() {
		return saldo_total_dif;
	}

	public void setSaldo_total_dif(Double saldo_total_dif) {
		this.saldo_total_dif = saldo_total_dif;
	}

	public int getMes_o_quin_inicio_dif() {
		return mes_o_quin_inicio_dif;
	}

	public void setMes_o_quin_inicio_dif(int mes_o_quin_inicio_dif) {
		this.mes_o_quin_inicio_dif = mes_o_quin_inicio_dif;
	}

	public int getMes_o_quin_fin_dif() {
		return mes_o_quin_fin_dif;
	}

	public void setMes_o_quin_fin_dif(int mes_o_quin_fin_dif) {
		this.mes_o_quin_fin_dif = mes_o_quin_fin_dif;
	}

	public Double getDescuento_dif() {
		return descuento_dif;
	}

	public void setDescuento_dif(Double descuento_dif) {
		this.descuento_dif = descuento_dif;
	}

	public Double getTasa_int_anual_dif() {
		return tasa_int_anual_dif;
	}

	public void setTasa_int_anual_dif(Double tasa_int_anual_dif) {
		this.tasa_int_anual_dif = tasa_int_anual_dif;
	}

	/**
	 * Never null; 0 when unset.
	 */
	public int getNombramiento() {
		return nombramiento;
	}

	public void setNombramiento(int nombramiento) {
		this.nombramiento = nombramiento;
	}

	/**
	 * @return the id_cat_forma_reg
	 */
	public int getId_cat_forma_reg() {
		return id_cat_forma_reg;
	}

	/**
	 * @param id_cat_forma_reg the id_cat_forma_reg to set
	 */
	public void setId_cat_forma_reg(int id_cat_forma_reg) {
		this.id_cat_forma_reg = id_cat_forma_reg;
	}

	/**
	 * @return the id_forma_reg
	 */
	public int getId_forma_reg() {
		return id_forma_reg;
	}

	/**
	 * @param id_forma_reg the id_forma_reg to set
	 */
	public void setId_forma_reg(int id_forma_reg) {
		this.id_forma_reg = id_forma_reg;
	}

	/**
	 * @return the porc_desc_propuesto
	 */
	public double getPorc_desc_propuesto() {
		// Always returns a number, 0.0 if neither the setter nor the full constructor supplied
		// one.
		return porc_desc_propuesto;
	}

	/**
	 * @param porc_desc_propuesto the porc_desc_propuesto to set
	 */
	public void setPorc_desc_propuesto(double porc_desc_propuesto) {
		this.porc_desc_propuesto = porc_desc_propuesto;
	}

	/**
	 * @return the desc_propuesto
	 */
	public double getDesc_propuesto() {
		return desc_propuesto;
	}

	/**
	 * @param desc_propuesto the desc_propuesto to set
	 */
	public void setDesc_propuesto(double desc_propuesto) {
		this.desc_propuesto = desc_propuesto;
	}

	/**
	 * @return the saldo_capitalizado_real
	 */
	public Double getSaldo_capitalizado_real() {
		return saldo_capitalizado_real;
	}

	/**
	 * @param saldo_capitalizado_real the saldo_capitalizado_real to set
	 */
	public void setSaldo_capitalizado_real(Double saldo_capitalizado_real) {
		this.saldo_capitalizado_real = saldo_capitalizado_real;
	}

	/**
	 * @return the saldo_interes_real
	 */
	public Double getSaldo_interes_real() {
		return saldo_interes_real;
	}

	/**
	 * @param saldo_interes_real the saldo_interes_real to set
	 */
	public void setSaldo_interes_real(Double saldo_interes_real) {
		this.saldo_interes_real = saldo_interes_real;
	}

	/**
	 * @return the saldo_iva_real
	 */
	public Double getSaldo_iva_real() {
		return saldo_iva_real;
	}

	/**
	 * @param saldo_iva_real the saldo_iva_real to set
	 */
	public void setSaldo_iva_real(Double saldo_iva_real) {
		this.saldo_iva_real = saldo_iva_real;
	}

	/**
	 * @return the saldo_total_real
	 */
	public Double getSaldo_total_real() {
		return saldo_total_real;
	}

	/**
	 * @param saldo_total_real the saldo_total_real to set
	 */
	public void setSaldo_total_real(Double saldo_total_real) {
		this.saldo_total_real = saldo_total_real;
	}

	/**
	 * @return the ramo
	 */
	public Integer getRamo() {
		// May return null, for example after the no-argument constructor.
		return ramo;
	}

	/**
	 * @param ramo the ramo to set
	 */
	public void setRamo(Integer ramo) {
		this.ramo = ramo;
	}

	/**
	 * @return the pagaduria
	 */
	public String getPagaduria() {
		return pagaduria;
	}

	/**
	 * @param pagaduria the pagaduria to set
	 */
	public void setPagaduria(String pagaduria) {
		this.pagaduria = pagaduria;
	}

	public CatMotNoReg getCatMotNoReg() {
		return catMotNoReg;
	}

	public void setCatMotNoReg(CatMotNoReg catMotNoReg) {
		this.catMotNoReg = catMotNoReg;
	}

	/**
	 * Returns the stored list reference, so elements the caller adds or removes are visible
	 * through this object as well. Returns null until setOds is called.
	 */
	public List<OrdenDescuento> getOds() {
		return ods;
	}

	public void setOds(List<OrdenDescuento> ods) {
		this.ods = ods;
	}

	public List<CapacidadPagoVO> getLstCapacidaPagVO() {
		return lstCapacidaPagVO;
	}

	/**
	 * Stores the given list reference as is; passing null clears it.
	 */
	public void setLstCapacidaPagVO(List<CapacidadPagoVO> lstCapacidaPagVO) {
		this.lstCapacidaPagVO = lstCapacidaPagVO;
	}

	/**
	 * @return the lstCreditosAnteriores
	 */
	public List<CreditoOtorgado> getLstCreditosAnteriores() {
		return lstCreditosAnteriores;
	}

	/**
	 * @param lstCreditosAnteriores the lstCreditosAnteriores to set
	 */
	public void setLstCreditosAnteriores(
			List<CreditoOtorgado> lstCreditosAnteriores) {
		// Like setOds, this keeps the caller's list rather than a copy, so later changes to that
		// list appear here.
		this.lstCreditosAnteriores = lstCreditosAnteriores;
	}

	/**
	 * Returns null after either constructor until setDataUserVO has run.
	 */
	public DataUserVO getDataUserVO() {
		return dataUserVO;
	}

	public void setDataUserVO(DataUserVO dataUserVO) {
		this.dataUserVO = dataUserVO;
	}
	
}
