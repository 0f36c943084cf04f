/*
 * Declares searches over Derechohabiente records by example, by id, by delegation and ramo, by
 * free-text criterio with a DataUserVO, or by CURP and name. It also declares the deduction and
 * nombramiento lookups tied to a person.
 */
package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.CatNombramiento;
import net.evdator.application.integration.entity.Deduccion;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.vo.DataUserVO;
import net.evdator.common.gdao.IGenericDao;

public interface IDerechohabienteDAO extends IGenericDao {

	public List<Derechohabiente> findByExample(Derechohabiente derechohabiente);

	public Derechohabiente findByIdDerechohabiente(Integer idDerechohabiente);

	public List<Derechohabiente> findAllDerechohabiente();

	public boolean updateDerechohabiente(Derechohabiente derechohabiente);

	/**
	 * This is the only void buscarDerechohabiente overload; the others return lists filtered by
	 * delegation and ramo, or by a text criterio with user data.
	 */
	public void buscarDerechohabiente(Derechohabiente derechohabiente);

	/**
	 * Returns a single Deduccion, not a Derechohabiente, found from the delegation, ramo, name,
	 * RFC and CURP.
	 */
	public Deduccion consultaDeduccionDerechohabiente(int idDelegacion,
			int idRamo, String nombre,String rfc,String curp);

	public List<Derechohabiente> buscarDerechohabiente(Integer idDelegacion,
			Integer idRamo);
	
	public List<CatNombramiento> buscarNombramiento(Derechohabiente derechohabiente);
	
	public List<Derechohabiente> buscarDerechohabiente(String criterio,DataUserVO userVO);
	
	public List<Derechohabiente> findByCurpNombre(String curp,String name);

}
