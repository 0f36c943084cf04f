/*
 * Declares CatContDistOd lookups by example, id, ramo, pagaduria and quincena, plus a delete, on a
 * raw generic DAO.
 */
package net.evdator.application.integration.dao;

import java.sql.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatContDistOd;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.common.gdao.IGenericDao;

/**
 * Data access interface for domain model class CatContDistOd.
 *
 */
public interface ICatalogoControlDistribucionODDAO extends IGenericDao {

	public List<CatContDistOd> findByExample(CatContDistOd obj);

	public boolean delete(CatContDistOd obj);

	public CatContDistOd findById(Integer id);

	public List<CatContDistOd> findAll();

	/**
	 * Takes the pagaduria as a CatPagaduriaId object, while buscarFechasPaquteOD and
	 * obtenListaPorRamoOPagaduria take it as a String.
	 */
	public List<CatContDistOd> buscarFechasRamPagQna(CatPagaduriaId idPagaduria, Integer quincena);

	/**
	 * The year parameter is a java.sql.Date, per this file's import, not an Integer; ramo is a
	 * primitive int and cannot be null.
	 */
	public List<CatContDistOd> buscarFechasPaquteOD(int ramo, String pagaduria, Date anio);

	public List<CatContDistOd> obtenListaPorRamoOPagaduria(int ramo, String pagaduria);

}
