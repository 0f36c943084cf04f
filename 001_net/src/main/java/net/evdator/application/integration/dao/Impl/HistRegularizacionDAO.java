/*
 * Queries and stores HistRegul records through the inherited GenericDao helpers, building JPQL by
 * hand to look them up by record id, by owning credit, or both.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.List;

import net.evdator.application.integration.dao.IHistRegularizacionDAO;
import net.evdator.application.integration.entity.HistRegul;
import net.evdator.common.gdao.GenericDao;

public class HistRegularizacionDAO extends GenericDao implements
		IHistRegularizacionDAO {

	public HistRegularizacionDAO (){
		super("net.evdator.application.integration.entity.HistRegul");
	}

	/**
	 * metodo para buscar los registros historicos de una regularizacion en especifico
	 */
	@Override
	public List<HistRegul> consultaHistRegularizacion(HistRegul his) {
		// ban records whether a condition is already present, so that a second one is joined with
		// "and". When neither id is positive, every row is returned. For example, ids 3 and 9 give
		// "Select hisr From HistRegul hisr Where  hisr.idHistRegul =3 and
		// hisr.creditoOtorgado.idCreditoOtorgado =9".
		boolean ban =false;
		String jpql ="";
		List<HistRegul> lis=null;
		if(his.getIdHistRegul()!=null && his.getIdHistRegul()>0){
			jpql=" hisr.idHistRegul =" + his.getIdHistRegul();
			ban=true;
		}
		if (his.getCreditoOtorgado()!=null && his.getCreditoOtorgado().getIdCreditoOtorgado()!=null && his.getCreditoOtorgado().getIdCreditoOtorgado()>0){
			if(ban){
				jpql+= " and ";
			}
			jpql +=" hisr.creditoOtorgado.idCreditoOtorgado =" + his.getCreditoOtorgado().getIdCreditoOtorgado();
			ban=true;
		}
		if(ban){
			jpql= "Select hisr From HistRegul hisr Where " + jpql;
		}else{
			jpql= "Select hisr From HistRegul hisr ";
		}
		System.out.println("este es elquery formado ------>> " + jpql);
		lis = super.executeFindQuery(jpql);
		System.out.println("tamaño de la lista ------> " + lis.size());
		return lis;
	}

	@Override
	public boolean ingresoHistRegularizacion(HistRegul his) {
		// The lookup after saving uses the id held by his, so that id has to be set by the time
		// save returns.
		super.save(his);
		boolean regreso=false;
		String jpql = "Select hisr From HistRegul hisr Where hisr.idHistRegul =" + his.getIdHistRegul();
		Object ob=super.executeFindQuery(jpql);
		if(ob!=null){
			regreso=true;
		}
		System.out.println("Valor de regreso de la insercion " + regreso);
		return regreso;
	}

}
