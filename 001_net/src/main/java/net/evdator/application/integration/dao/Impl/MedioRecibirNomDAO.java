/*
 * Looks up MedioRecibirNom catalogue rows through GenericDao by a filter sample, by id or all at
 * once, each time building JPQL text. The filter method collects conditions in a string and uses
 * the band flag to decide whether a condition needs a leading AND. Only then does it add the
 * select and Where prefix. The lookups print the query, or the fields of the first row, to
 * standard output as they go.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.IMedioRecibirNomDAO;
import net.evdator.application.integration.entity.MedioRecibirNom;
import net.evdator.common.gdao.GenericDao;

public class MedioRecibirNomDAO extends GenericDao implements IMedioRecibirNomDAO {
	
	
	public MedioRecibirNomDAO(){
		super("net.evdator.application.integration.entity.MedioRecibirNom");
	}
	
	/**
	 * Conditions are added in a fixed order: idMedioRecibirN, then idMedioRecibirNom, then
	 * descripcion. The ids count only when above zero. A null sample returns an empty list without
	 * querying.
	 */
	public List<MedioRecibirNom> findByFilterMedioRecibirNom(
			MedioRecibirNom medioRecibirNomEntity) {
		
		boolean band = false;//bandera para que cuando se llene uno utilice AND, si no 
		//utilice WHERE
		String jpql = "";//variable donde se almacena la consulta final
		List<MedioRecibirNom> mediosRecibirNomEntities;//Lista donde se almacenara el resultado
		
		if(medioRecibirNomEntity == null)
			return new ArrayList<MedioRecibirNom>();//si viene nulo, que regrese vacio
		
		// As the first condition, this one never needs AND, so it only sets band for the
		// conditions that follow.
		if (medioRecibirNomEntity.getIdMedioRecibirN() != null  
				&& medioRecibirNomEntity.getIdMedioRecibirN() > 0) {//Con esto inicializa el query por el primer parametro
			jpql += " mednom.idMedioRecibirN = "+ medioRecibirNomEntity.getIdMedioRecibirN();// idMedioRecibirN int
			band = true;
		}
		
		if (medioRecibirNomEntity.getIdMedioRecibirNom() !=null  
				&& medioRecibirNomEntity.getIdMedioRecibirNom()>0) {
		
			if (band){//Si band es verdadera utilica AND
				jpql += " AND mednom.idMedioRecibirNom = "+ medioRecibirNomEntity.getIdMedioRecibirNom();// idMedioRecibirNom int
				band = true;
			}else{//si band viniera como false, inicializa el query, para que despues se utilice el AND
				jpql += " mednom.idMedioRecibirNom = "+ medioRecibirNomEntity.getIdMedioRecibirNom();// idMedioRecibirNom int
				band = true;
			}
		}
		
		if (medioRecibirNomEntity.getDescripcion() !=null  
				&& medioRecibirNomEntity.getDescripcion()  != "") {
			
			if (band){//Si band es verdadera utilica AND
				System.out.println("valor de band en la descripcion..cuando es verdadera.. " + band);
				// The text is upper-cased and wrapped in % wildcards, so "caja" searches for
				// %CAJA% anywhere in the description. Quotes are doubled by escapeLiteral.
				jpql += " AND mednom.descripcion LIKE '%"+ escapeLiteral(medioRecibirNomEntity.getDescripcion().toUpperCase())+ "%' ";
				band = true;
			}else{
				System.out.println("valor de band en la descripcion..cuando es falsa .. " + band);
				jpql += " mednom.descripcion LIKE '%"+ escapeLiteral(medioRecibirNomEntity.getDescripcion().toUpperCase())+ "%' ";
				band = true;
			}
		}
			
			// With no conditions the whole table is read. Otherwise, idMedioRecibirN 2 plus
			// descripcion "x" gives "select mednom from MedioRecibirNom mednom Where
			// mednom.idMedioRecibirN = 2 AND mednom.descripcion LIKE '%X%' ".
			if (jpql == null || jpql.equals(""))//sin parametros, se consulta la tabla completa
				jpql = "select mednom" +" from MedioRecibirNom mednom" ;//se selecciona el objeto completo
			else
				// Agrega la clausula para completar el query
				jpql = "select mednom" +" from MedioRecibirNom mednom Where " + jpql ;//se selecciona el objeto completo
			
			System.out.println("Ejecutando query : " + jpql);
			mediosRecibirNomEntities = super.executeFindQuery(jpql);
			// Only the first row is printed. The list is returned unchanged, and a null from
			// executeFindQuery is passed straight back.
			if (mediosRecibirNomEntities != null && !mediosRecibirNomEntities.isEmpty()) {
				String des =  mediosRecibirNomEntities.get(0).getDescripcion();
				Integer id1 = mediosRecibirNomEntities.get(0).getIdMedioRecibirNom();
				Integer id2 =  mediosRecibirNomEntities.get(0).getIdMedioRecibirN();
				System.out.println("Metodo findByFilterMedioRecibirNom <<<<...Field---> " + des );
				System.out.println("Metodo findByFilterMedioRecibirNom <<<<...Field---> " + id1 );
				System.out.println("Metodo findByFilterMedioRecibirNom <<<<...Field---> " + id2 );
			}
			
		return mediosRecibirNomEntities;
	}
	
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Matches the given id against idMedioRecibirN and returns the first row, or null when nothing
	 * matches.
	 */
	public MedioRecibirNom findByIdMedioRecibirNom(Integer id) {
		List<MedioRecibirNom> mediosRecibirNomEntities;
		mediosRecibirNomEntities = super.executeFindQuery("Select mednom From MedioRecibirNom mednom Where mednom.idMedioRecibirN =" +id);
		if (mediosRecibirNomEntities == null || mediosRecibirNomEntities.isEmpty())
			return null;
		MedioRecibirNom  medioRecibirNomEntity = mediosRecibirNomEntities.get(0);
		String des =  medioRecibirNomEntity.getDescripcion();
		Integer id1 = medioRecibirNomEntity.getIdMedioRecibirNom();
		Integer id2 =  medioRecibirNomEntity.getIdMedioRecibirN();
		System.out.println("Metodo: findByIdMedioRecibirNom>>>>...Field: " + des );
		System.out.println("Metodo: findByIdMedioRecibirNom>>>>...Field: " + id1 );
		System.out.println("Metodo: findByIdMedioRecibirNom>>>>...Field: " + id2 );
		
			
		return medioRecibirNomEntity;
	}
	
	/**
	 * On an empty result get(0) throws. The catch prints the exception and the list is still
	 * returned, so callers get an empty list, or null if the query itself failed.
	 */
	public List<MedioRecibirNom> findAllMedioRecibirNom() {
		List<MedioRecibirNom> mediosRecibirNomEntities = null;
		try {
			mediosRecibirNomEntities = super.executeFindQuery("select mednom from MedioRecibirNom mednom");
			String des =  mediosRecibirNomEntities.get(0).getDescripcion();
			Integer id1 = mediosRecibirNomEntities.get(0).getIdMedioRecibirNom();
			Integer id2 =  mediosRecibirNomEntities.get(0).getIdMedioRecibirN();
			System.out.println("Descripcion>>>> " + des );
			System.out.println("RecibirN>>>>>>> " + id2 );
			System.out.println("RecibirNom>>>>> " + id1 );
	
		} catch (Exception e) {
			System.out.println("ErrDAO >>>>>>>>  " + e);
	}
		
		return mediosRecibirNomEntities;
	}

	
}
