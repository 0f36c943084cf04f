/*
 * Looks up CifrasCtrlNom records by pagaduria and ramo, by one quincena or a quincena range, by
 * ramo, pagaduria, quincena and year, or by carga de nómina. Each lookup is one query string
 * handed to the inherited executeFindQuery, and string arguments pass through escaparLiteral
 * before being placed between quotes.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.List;

import net.evdator.application.integration.dao.ICifrasCtrlNomDAO;
import net.evdator.application.integration.entity.CifrasCtrlNom;
import net.evdator.common.gdao.GenericDao;

public class CifrasCtrlNomDAO extends GenericDao implements ICifrasCtrlNomDAO {

	public CifrasCtrlNomDAO(){
		super( "net.evdator.application.integration.entity.CifrasCtrlNom");
	}
	
	//Duplica las comillas simples para usar el valor dentro de un literal de la consulta
	private static String escaparLiteral(String valor){
		// A null value stays null and is then concatenated as the text null; a value such as A'B
		// becomes A''B, which the query reads back as A'B.
		return valor == null ? null : valor.replace("'", "''");
	}
	
	@Override
	public List<CifrasCtrlNom> findByPagRamo(String idCatPagaduria, int idCatRamo) {
		// Join fetch loads the pagaduria and carga de nómina with each result, and the highest ids
		// come first.
		return executeFindQuery("select cifras from CifrasCtrlNom cifras join fetch cifras.catPagaduria join fetch cifras.cargaNomina where cifras.catPagaduria.id.idCatPagaduria ='"+escaparLiteral(idCatPagaduria)+"' and cifras.catPagaduria.id.idCatRamo ='"+idCatRamo+"'  order by cifras.idCifrasCtrlNom desc");
		
	}

	@Override
	public List<CifrasCtrlNom> findByQuincena(int quincena) {
		return executeFindQuery("select cifras from CifrasCtrlNom cifras join fetch cifras.catPagaduria join fetch cifras.cargaNomina where cifras.quincena ='"+quincena+"'");
	}

	@Override
	public List<CifrasCtrlNom> findByRangoQuincena(int quincenaDesde, int quincenaHasta) {
		// Both bounds are inclusive; catPagaduria is joined here without fetch, so only
		// cargaNomina is loaded with the results.
		return executeFindQuery("select cifras from CifrasCtrlNom cifras join cifras.catPagaduria join fetch cifras.cargaNomina where cifras.quincena >='"+quincenaDesde+"' and cifras.quincena <='"+quincenaHasta+"'");
	}

	@Override
	public CifrasCtrlNom findByRamPagQuiAn(int ramo, String pagaduria,
			int quincena, int anio) {
		List<CifrasCtrlNom> listaCif=executeFindQuery("SELECT cifras FROM CifrasCtrlNom cifras WHERE cifras.catPagaduria.id.idCatPagaduria='"+escaparLiteral(pagaduria)+"' AND cifras.catPagaduria.id.idCatRamo='"+ramo+"' AND cifras.anio='"+anio+"' AND cifras.quincena='"+quincena+"'");
		// No match gives null; with several matches only the first one returned is used.
		if(listaCif.isEmpty()){
			return null;
		}else{
			return listaCif.get(0);
		}
	}

	@Override
	public List<CifrasCtrlNom> findByCargaNomina(int idCargaNomina) {
		// The numeric id is appended unquoted, and no association is fetch-joined.
		return executeFindQuery("select cifras from CifrasCtrlNom cifras where cifras.cargaNomina.idCargaNomina=" + idCargaNomina);
	
	}

}
