/*
 * Reconciles treasury deduction amounts (enteros) against invoiced discount orders, either per
 * beneficiary or summed per ramo, and passes the result to a report. Both reconciliation methods
 * start from obtenerEnteros and follow the same chain. Each distinct pagaduria, ramo and quincena
 * key selects fac_real_dep_det rows by example, each detail row selects fac_real_dep rows, and
 * each of those rows gives a discount order reloaded by id. The detail path also loads each
 * order's credit and each credit's beneficiary, then adds importe plus interes onto the matching
 * entero. The global path sums per pagaduria and ramo, merges enteros by ramo and keeps one record
 * per ramo. Empty enteros, no fac_real_dep rows or no orders end in a logged ExceptionFactory
 * exception rather than an empty list.
 */
package net.evdator.application.service.impl;

import java.util.ArrayList;
import java.util.Objects;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.dao.IFacturaRealDAO;
import net.evdator.application.integration.dao.IFacturaRealDetalleDAO;
import net.evdator.application.integration.dao.IOrdenesDescuentoDAO;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatRamo;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.FacRealDep;
import net.evdator.application.integration.entity.FacRealDepDet;
import net.evdator.application.integration.entity.OrdenDescuento;
import net.evdator.application.service.ConciliacionEnterosTesoreriaVsFacturarealBEService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.vo.ConciliacionFacturaVSEnterosTesoreriaVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ConciliacionEnterosTesoreriaVsFacturarealBEServiceImpl implements ConciliacionEnterosTesoreriaVsFacturarealBEService {
	
	/**
	 * Used only by the detail reconciliation, to reload one beneficiary by numRenrivan for each
	 * credit.
	 */
	@Autowired
	@Qualifier("derechohabienteDao")
	private IDerechohabienteDAO derechohabienteDao;
	
	/**
	 * Supplies the full pagaduria catalog whose entries replace the pagaduria on each result
	 * record, in both reconciliations.
	 */
	@Autowired
	@Qualifier("catalogoRamosPagaduriasDao")
	private ICatalogoRamosPagaduriasDAO catalogoRamosPagaduriasDao;
	
	/**
	 * Used only by the detail reconciliation, to reload each order's credit by id.
	 */
	@Autowired
	@Qualifier("creditoOtorgadoDao")
	private ICreditoOtorgadoDAO creditoOtorgadoDao;
	
	/**
	 * Builds the report for the detail path only; the global report method builds its own service
	 * instance instead.
	 */
	@Autowired
	@Qualifier("reportingService")
	private ReportingServiceBeanService reportingService;
	
	/**
	 * Reloads each discount order by id from the order reference on a fac_real_dep row.
	 */
	@Autowired
	@Qualifier("ordenDescuentoDao")
	private IOrdenesDescuentoDAO ordenDescuentoDao;
	
	/**
	 * Queried by example, with an entero's pagaduria and quincena, for the fac_real_dep_det rows.
	 */
	@Autowired
	@Qualifier("facturaRealDetalleDepDao")
	private IFacturaRealDetalleDAO facturaRealDetalleDepDao;
	
	/**
	 * Queried by example, with one detail row set, for the fac_real_dep rows under it.
	 */
	@Autowired
	@Qualifier("facturaRealDao")
	private IFacturaRealDAO facturaRealDao;
	
	
	/* (non-Javadoc)
	 * @see net.evdator.application.service.ConciliacionEnterosTesoreriaVsFacturarealBEService#conciliarEnterosContraFacturaDetalle()
	 */
	public ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> conciliarEnterosContraFacturaDetalle()
	{
		// Per-beneficiary reconciliation: each entero's descuentosFactura becomes the sum of
		// importe plus interes over the orders of its beneficiary found through the invoice chain.
		// Its diferenciaDescuentos becomes tesoreria minus that sum.
		ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> listConciliacionFacturaVSEnterosTesoreriaVO = null;
		listConciliacionFacturaVSEnterosTesoreriaVO = obtenerEnteros();
		if(listConciliacionFacturaVSEnterosTesoreriaVO != null)
		{
			// An empty list ends in code 2000 after logging, and no DAO is queried.
			if(listConciliacionFacturaVSEnterosTesoreriaVO.size() == 0)
			{
				Log.info("La lista de Enteros de Tesoreria viene vacia");
				throw ExceptionFactory.getInstance().createException(2000);
			}else{
				
				// listaFacRealDepDet records the keys already queried and listaListaFacRealDepDet
				// the result list of each query. A key equal to an earlier one is therefore
				// skipped rather than queried again.
				ArrayList<FacRealDepDet> listaFacRealDepDet = new ArrayList<FacRealDepDet>();
				ArrayList<FacRealDepDet> lista;
				ArrayList<ArrayList<FacRealDepDet>> listaListaFacRealDepDet = new ArrayList<ArrayList<FacRealDepDet>>();
				FacRealDepDet facRealDepDet; 
				for(int i=0 ; i<listConciliacionFacturaVSEnterosTesoreriaVO.size() ; i++)
				{
					facRealDepDet = new FacRealDepDet();
					facRealDepDet.setCatPagaduria(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getCatPagaduria()); //Pagaduría
					facRealDepDet.setQuincena(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getQuincena()); //Quincena
					// The first entero is always queried, since there is no earlier key to compare
					// it with.
					if(listaFacRealDepDet.size() == 0)
					{
						// The cast needs the DAO to return an ArrayList or null; any other List
						// type would throw ClassCastException here.
						lista = (ArrayList<FacRealDepDet>) facturaRealDetalleDepDao.findByExample(facRealDepDet);
						if(lista != null)
						{
							listaListaFacRealDepDet.add(lista);
						}else{
							Log.info("No hay facturas para la quincena y pagaduria indicadas en los enteros. Pag -> "+facRealDepDet.getCatPagaduria().getId().getIdCatPagaduria()+" Quincena -> "+facRealDepDet.getQuincena());
						}
						// The key is recorded even when the DAO returned null, so it is not
						// queried again; its entero simply gets no invoice rows.
						listaFacRealDepDet.add(facRealDepDet);
					}else{
						
						// index counts the earlier keys that differ, and the break stops counting
						// at the first match, so index reaches the list size only when nothing
						// matches. Example: with (100,96,23) and (1000,96,23) stored, a new
						// (100,179,23) differs from both, index becomes 2 and it is queried. Ramo
						// is compared with Objects.equals, but the pagaduria id calls equals and
						// must be non-null.
						int index = 0;
						for(int j=0 ; j
						<listaFacRealDepDet.size() ; j++)
						if(listaFacRealDepDet.get(j).getCatPagaduria().getId().getIdCatPagaduria().equals(facRealDepDet.getCatPagaduria().getId().getIdCatPagaduria()) && Objects.equals(listaFacRealDepDet.get(j).getCatPagaduria().getId().getIdCatRamo(), facRealDepDet.getCatPagaduria().getId().getIdCatRamo()) && listaFacRealDepDet.get(j).getQuincena() == facRealDepDet.getQuincena()){break;}else{index++;}
						if(index == listaFacRealDepDet.size())
						{
							// A new key is queried and recorded exactly as the first one was.
							lista = (ArrayList<FacRealDepDet>) facturaRealDetalleDepDao.findByExample(facRealDepDet);
							if(lista != null)
							{
								listaListaFacRealDepDet.add(lista);
							}else{
								Log.info("No hay facturas para la quincena y pagaduria indicadas en los enteros. Pag -> "+facRealDepDet.getCatPagaduria().getId().getIdCatPagaduria()+" Quincena -> "+facRealDepDet.getQuincena());
							}
							listaFacRealDepDet.add(facRealDepDet);
						}
					}
				}
				
				
				if(listaFacRealDepDet != null)
				{
					if(listaFacRealDepDet.size() == 0)
					{
						facRealDepDet = new FacRealDepDet();
						facRealDepDet.setCatPagaduria(listConciliacionFacturaVSEnterosTesoreriaVO.get(0).getCatPagaduria()); //Pagaduría
						facRealDepDet.setQuincena(listConciliacionFacturaVSEnterosTesoreriaVO.get(0).getQuincena()); //Quincena
						Log.info("No hay facturas para la quincena y pagaduria indicadas en los enteros. Pag -> "+facRealDepDet.getCatPagaduria().getId().getIdCatPagaduria()+" Quincena -> "+facRealDepDet.getQuincena());
						throw ExceptionFactory.getInstance().createException(2015);
					}else{
						// Flattens the per-key results into one list of detail rows, in key order.
						ArrayList<FacRealDepDet> listFacRealDepDet = new ArrayList<FacRealDepDet>();
						
						for(int i=0 ; i<listaListaFacRealDepDet.size() ; i++)
						{
							for(int j=0 ; j<listaListaFacRealDepDet.get(i).size() ; j++)
							{
								listFacRealDepDet.add(listaListaFacRealDepDet.get(i).get(j));
							}
						}
						
					
						ArrayList<FacRealDep> listFacRealDep;
						// The list is raw, so each element is cast back to ArrayList<FacRealDep>
						// wherever it is read.
						ArrayList listListFacRealDep = new ArrayList();
						// One example object is reused: each iteration overwrites its detail
						// before querying, so the example carries only the current detail row.
						FacRealDep facRealDep = new FacRealDep(); 
						for(int i=0 ; i<listFacRealDepDet.size() ; i++)
						{
							facRealDep.setFacRealDepDet(listFacRealDepDet.get(i));
							listFacRealDep = (ArrayList<FacRealDep>) facturaRealDao.findByExample(facRealDep);
							// A detail row with no fac_real_dep rows is only logged. The run fails
							// with code 2015 only when no detail row has any.
							if(listFacRealDep != null)
							{
								if(listFacRealDep.size() != 0)
								{
									listListFacRealDep.add(listFacRealDep);
								}else{
									Log.info("No hay registros en fac_real_dep para la fac_real_dep_det con ID --> "+listFacRealDepDet.get(i).getIdFacturaRealDep());
								}
							}else{
								Log.info("No hay registros en fac_real_dep para la fac_real_dep_det con ID --> "+listFacRealDepDet.get(i).getIdFacturaRealDep());
							}
						}
						
						
						if(listListFacRealDep != null)
						{
							if(listListFacRealDep.size() == 0)
							{
								Log.info("No hay registros en fac_real_dep para los registros obtenidos de fac_real_dep_det para la quincena y pagaduria indicadas en los enteros");
								throw ExceptionFactory.getInstance().createException(2015);
							}else{
								
								// Each fac_real_dep row gives one order, reloaded by id, so the
								// orders follow the rows in order. Two rows pointing to one order
								// put it in the list twice.
								ArrayList<OrdenDescuento> listOrdenDescuento = new ArrayList<OrdenDescuento>();
								OrdenDescuento ordenDescuento;
								for(int i=0 ; i<listListFacRealDep.size() ; i++)
								{
									for(int j=0 ; j<((ArrayList<FacRealDep>)listListFacRealDep.get(i)).size() ; j++)
									{
										ordenDescuento = ((ArrayList<FacRealDep>)listListFacRealDep.get(i)).get(j).getOrdenDescuento();
										// The row's order must be non-null, because its id is read
										// directly.
										ordenDescuento = ordenDescuentoDao.findById(ordenDescuento.getIdOrdenDescuento());
										listOrdenDescuento.add(ordenDescuento);
									}
								}
								
								
								if(listOrdenDescuento != null)
								{
									if(listOrdenDescuento.size() == 0)
									{
										Log.info("No hay ordenes de descuento");
										throw ExceptionFactory.getInstance().createException(2001);
									}else{
										
										// listCreditoOtorgado is built index for index with
										// listOrdenDescuento, so position k holds the credit of
										// order k. The matching loop below relies on this
										// alignment.
										ArrayList<CreditoOtorgado> listCreditoOtorgado = new ArrayList<CreditoOtorgado>();
										CreditoOtorgado creditoOtorgado;
										for(int i=0 ; i<listOrdenDescuento.size() ; i++)
										{
											// Each reloaded order must carry a credit, since its
											// id is read directly.
											creditoOtorgado = listOrdenDescuento.get(i).getCreditoOtorgado();
											creditoOtorgado = creditoOtorgadoDao.findByIdCreditoOtorgado(creditoOtorgado.getIdCreditoOtorgado());
											listCreditoOtorgado.add(creditoOtorgado);
										}
										System.out.println("listCreditoOtorgado.size()"+listCreditoOtorgado.size());
										
										// listDerechohabiente lines up with listCreditoOtorgado in
										// the same way, so a beneficiary with two credits appears
										// twice.
										ArrayList<Derechohabiente> listDerechohabiente = new ArrayList<Derechohabiente>();
										Derechohabiente derechohabiente; 
										for(int i=0 ; i<listCreditoOtorgado.size() ; i++)
										{
											derechohabiente = listCreditoOtorgado.get(i).getDerechohabiente();
											// Each beneficiary is reloaded by numRenrivan, one per
											// credit.
											derechohabiente = derechohabienteDao.findByIdDerechohabiente(derechohabiente.getNumRenrivan());
											listDerechohabiente.add(derechohabiente);
										}
										
										
										// An entero matches a beneficiary by numRenrivan, then that
										// beneficiary's credits, then the orders of each credit.
										// All numRenrivan and credit ids are unboxed with
										// intValue(), so they must be non-null.
										for(int i=0 ; i<listConciliacionFacturaVSEnterosTesoreriaVO.size() ; i++)
										{
											// Only the first beneficiary entry with the entero's
											// numRenrivan is used. The break after it stops a
											// beneficiary listed once per credit from adding the
											// same orders again.
											for(int j=0 ; j<listDerechohabiente.size() ; j++)
											{
												if(listDerechohabiente.get(j).getNumRenrivan().intValue() == listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getDerechohabiente().getNumRenrivan().intValue())
												{
													for(int w=0 ; w<listCreditoOtorgado.size() ; w++)
													{
														if(listDerechohabiente.get(j).getNumRenrivan().intValue() == listCreditoOtorgado.get(w).getDerechohabiente().getNumRenrivan().intValue())
														{
															for(int m=0 ; m<listOrdenDescuento.size() ; m++)
															{
																// m == w pairs credit w with the order it was taken
																// from, because both lists share indexes; the credit
																// id check then confirms that pairing.
																if(m == w && listOrdenDescuento.get(m).getCreditoOtorgado().getIdCreditoOtorgado().intValue() == listCreditoOtorgado.get(w).getIdCreditoOtorgado().intValue())
																{
																	// The importe + interes of each order of the
																	// beneficiary is added once. For example, tesoreria
																	// 32333.90 against importe 30000 + interes 2000
																	// gives factura 32000 and diferencia 333.90.
																	listConciliacionFacturaVSEnterosTesoreriaVO.get(i).setDescuentosFactura(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getDescuentosFactura() + listOrdenDescuento.get(m).getImporte() + listOrdenDescuento.get(m).getInteres());
																	// The difference is recomputed after each addition,
																	// so it follows the running factura total. An entero
																	// with no matched order keeps descuentosFactura 0,
																	// and this method never sets its difference.
																	listConciliacionFacturaVSEnterosTesoreriaVO.get(i).setDiferenciaDescuentos(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getDescuentosTesoreria() - listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getDescuentosFactura());
																}
															}
														}
													}
													break;
												}
											}
										}
										
										
										// Replaces each entero's pagaduria with the catalog entry
										// that has the same pagaduria id and ramo. If several
										// entries match, the last one wins; an entero with no
										// match keeps its own. Ramo ids are unboxed, so both sides
										// need a non-null ramo.
										ArrayList<CatPagaduria> listCatPagaduria = (ArrayList<CatPagaduria>) catalogoRamosPagaduriasDao.findAllCatRPagaduria();
										for(int i=0 ; i<listConciliacionFacturaVSEnterosTesoreriaVO.size() ; i++)
										{
											for(int j=0 ; j<listCatPagaduria.size() ; j++)
											{
												if(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getCatPagaduria().getId().getIdCatPagaduria().equals(listCatPagaduria.get(j).getId().getIdCatPagaduria()) && listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getCatPagaduria().getId().getIdCatRamo().intValue() == listCatPagaduria.get(j).getId().getIdCatRamo().intValue())
													listConciliacionFacturaVSEnterosTesoreriaVO.get(i).setCatPagaduria(listCatPagaduria.get(j));
											}
										}
										
										// Returns the list obtained from obtenerEnteros, with its
										// records updated in place.
										return listConciliacionFacturaVSEnterosTesoreriaVO;
									}
								}else{
									Log.info("No hay ordenes de descuento");
									throw ExceptionFactory.getInstance().createException(2001);
								}
							}
						}else{
							Log.info("No hay registros en fac_real_dep para los registros obtenidos de fac_real_dep_det para la quincena y pagaduria indicadas en los enteros");
							throw ExceptionFactory.getInstance().createException(2015);
						}	
					}
				}else{
					facRealDepDet = new FacRealDepDet();
					facRealDepDet.setCatPagaduria(listConciliacionFacturaVSEnterosTesoreriaVO.get(0).getCatPagaduria()); //Pagaduría
					facRealDepDet.setQuincena(listConciliacionFacturaVSEnterosTesoreriaVO.get(0).getQuincena()); //Quincena
					Log.info("No hay facturas para la quincena y pagaduria indicadas en los enteros. Pag -> "+facRealDepDet.getCatPagaduria().getId().getIdCatPagaduria()+" Quincena -> "+facRealDepDet.getQuincena());
					throw ExceptionFactory.getInstance().createException(2015);
				}
			}
		}else{
			Log.info("La lista de Enteros de Tesoreria viene vacia");
			throw ExceptionFactory.getInstance().createException(2000);
		}
	}


	
	
	/* (non-Javadoc)
	 * @see net.evdator.application.service.ConciliacionEnterosTesoreriaVsFacturarealBEService#conciliarEnterosContraFacturaGlobal()
	 */
	public ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> conciliarEnterosContraFacturaGlobal()
	{
		// Per-ramo reconciliation: descuentosFactura is summed over every order under the entero's
		// pagaduria and ramo. Enteros of the same ramo are then merged, and one record per ramo is
		// returned.
		ConciliacionFacturaVSEnterosTesoreriaVO conciliacionFacturaVSEnterosTesoreriaVO = new ConciliacionFacturaVSEnterosTesoreriaVO();
		ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> listConciliacionFacturaVSEnterosTesoreriaVO = null;
		listConciliacionFacturaVSEnterosTesoreriaVO = obtenerEnteros();
		if(listConciliacionFacturaVSEnterosTesoreriaVO != null)
		{
			if(listConciliacionFacturaVSEnterosTesoreriaVO.size() == 0)
			{
				Log.info("La lista de Enteros de Tesoreria viene vacia");
				throw ExceptionFactory.getInstance().createException(2000);
			}else{
				
				ArrayList<FacRealDepDet> listaFacRealDepDet = new ArrayList<FacRealDepDet>();
				ArrayList<FacRealDepDet> lista;
				ArrayList<ArrayList<FacRealDepDet>> listaListaFacRealDepDet = new ArrayList<ArrayList<FacRealDepDet>>();
				FacRealDepDet facRealDepDet; 
				for(int i=0 ; i<listConciliacionFacturaVSEnterosTesoreriaVO.size() ; i++)
				{
					facRealDepDet = new FacRealDepDet();
					facRealDepDet.setCatPagaduria(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getCatPagaduria()); //Pagaduría
					facRealDepDet.setQuincena(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getQuincena()); //Quincena
					
					if(listaFacRealDepDet.size() == 0)
					{
						lista = (ArrayList<FacRealDepDet>) facturaRealDetalleDepDao.findByExample(facRealDepDet);
						// Unlike the detail path, a null result for the first key aborts with code
						// 2000; later null results are only logged.
						if(lista == null)
						{
							Log.info("No hay facturas para la quincena y pagaduria indicadas en los enteros. Pag -> "+facRealDepDet.getCatPagaduria().getId().getIdCatPagaduria()+" Quincena -> "+facRealDepDet.getQuincena());
							throw ExceptionFactory.getInstance().createException(2000);
						}
						listaListaFacRealDepDet.add(lista);
						listaFacRealDepDet.add(facRealDepDet);
					}else{
						int index = 0;
						for(int j=0 ; j<listaFacRealDepDet.size() ; j++)
						{
							System.out.println("Pagaduria\t\t\t\t\t--> "+listaFacRealDepDet.get(j).getCatPagaduria().getId().getIdCatPagaduria()+" <--> "+facRealDepDet.getCatPagaduria().getId().getIdCatPagaduria()+"\nRamo\t\t\t\t\t\t--> "+listaFacRealDepDet.get(j).getCatPagaduria().getId().getIdCatRamo()+" <--> "+facRealDepDet.getCatPagaduria().getId().getIdCatRamo()+"\nQuincena\t\t\t\t\t--> "+listaFacRealDepDet.get(j).getQuincena()+" <--> "+facRealDepDet.getQuincena()+"\nlistaFacRealDepDet.size()\t--> "+listaFacRealDepDet.size()+"\nj\t\t\t\t\t\t\t--> "+j);
							if(listaFacRealDepDet.get(j).getCatPagaduria().getId().getIdCatPagaduria().equals(facRealDepDet.getCatPagaduria().getId().getIdCatPagaduria()) && Objects.equals(listaFacRealDepDet.get(j).getCatPagaduria().getId().getIdCatRamo(), facRealDepDet.getCatPagaduria().getId().getIdCatRamo()) && listaFacRealDepDet.get(j).getQuincena() == facRealDepDet.getQuincena()){
								break;
							}else{
								index++;
							}
						}
						System.out.println("index --> "+index+"   listCatPagaduria.size() --> "+listaFacRealDepDet.size());
						if(index == listaFacRealDepDet.size())
						{
							lista = (ArrayList<FacRealDepDet>) facturaRealDetalleDepDao.findByExample(facRealDepDet);
							if(lista != null)
							{
								listaListaFacRealDepDet.add(lista);
							}else{
								Log.info("No hay facturas para la quincena y pagaduria indicadas en los enteros. Pag -> "+facRealDepDet.getCatPagaduria().getId().getIdCatPagaduria()+" Quincena -> "+facRealDepDet.getQuincena());
							}
							listaFacRealDepDet.add(facRealDepDet);
						}
					}
				}
				
				
				if(listaFacRealDepDet != null)
				{
					if(listaFacRealDepDet.size() == 0)
					{
						facRealDepDet = new FacRealDepDet();
						facRealDepDet.setCatPagaduria(listConciliacionFacturaVSEnterosTesoreriaVO.get(0).getCatPagaduria()); //Pagaduría
						facRealDepDet.setQuincena(listConciliacionFacturaVSEnterosTesoreriaVO.get(0).getQuincena()); //Quincena
						Log.info("No hay facturas para la quincena y pagaduria indicadas en los enteros. Pag -> "+facRealDepDet.getCatPagaduria().getId().getIdCatPagaduria()+" Quincena -> "+facRealDepDet.getQuincena());
						
						throw ExceptionFactory.getInstance().createException(2015);
					}else{
						ArrayList<FacRealDepDet> listFacRealDepDet = new ArrayList<FacRealDepDet>();
						
						for(int i=0 ; i<listaListaFacRealDepDet.size() ; i++)
						{
							for(int j=0 ; j<listaListaFacRealDepDet.get(i).size() ; j++)
							{
								listFacRealDepDet.add(listaListaFacRealDepDet.get(i).get(j));
							}
						}
						
						// The detail rows, fac_real_dep rows and orders are collected exactly as
						// in the detail path, including the reused example object.
						ArrayList<FacRealDep> listFacRealDep;
						ArrayList listListFacRealDep = new ArrayList();
						FacRealDep facRealDep = new FacRealDep(); 
						for(int i=0 ; i<listFacRealDepDet.size() ; i++)
						{
							facRealDep.setFacRealDepDet(listFacRealDepDet.get(i));
							listFacRealDep = (ArrayList<FacRealDep>) facturaRealDao.findByExample(facRealDep);
							if(listFacRealDep != null)
							{
								if(listFacRealDep.size() != 0)
								{
									listListFacRealDep.add(listFacRealDep);
								}else{
									Log.info("No hay registros en fac_real_dep para la fac_real_dep_det con ID --> "+listFacRealDepDet.get(i).getIdFacturaRealDep());
								}
							}else{
								Log.info("No hay registros en fac_real_dep para la fac_real_dep_det con ID --> "+listFacRealDepDet.get(i).getIdFacturaRealDep());
							}
						}
						
						
						
						if(listListFacRealDep != null)
						{
							if(listListFacRealDep.size() == 0)
							{
								Log.info("No hay registros en fac_real_dep para los registros obtenidos de fac_real_dep_det para la quincena y pagaduria indicadas en los enteros");
								throw ExceptionFactory.getInstance().createException(2015);
							}else{
								
								// Orders here are not followed to credits or beneficiaries; they
								// are only looked up by id when summing below.
								ArrayList<OrdenDescuento> listOrdenDescuento = new ArrayList<OrdenDescuento>();
								OrdenDescuento ordenDescuento;
								for(int i=0 ; i<listListFacRealDep.size() ; i++)
								{
									for(int j=0 ; j<((ArrayList<FacRealDep>)listListFacRealDep.get(i)).size() ; j++)
									{
										ordenDescuento = ((ArrayList<FacRealDep>)listListFacRealDep.get(i)).get(j).getOrdenDescuento();
										ordenDescuento = ordenDescuentoDao.findById(ordenDescuento.getIdOrdenDescuento());
										listOrdenDescuento.add(ordenDescuento);
									}
								}
								
								
								if(listOrdenDescuento != null)
								{
									if(listOrdenDescuento.size() == 0)
									{
										Log.info("No hay ordenes de descuento");
										throw ExceptionFactory.getInstance().createException(2001);
									}else{
										
										// The catalog is fetched before the sums but used only
										// after them.
										ArrayList<CatPagaduria> listCatPagaduria = (ArrayList<CatPagaduria>) catalogoRamosPagaduriasDao.findAllCatRPagaduria();
										// Each entero takes every detail row with the same
										// pagaduria id and ramo; the quincena is not compared at
										// this step.
										for(int i=0 ; i<listConciliacionFacturaVSEnterosTesoreriaVO.size() ; i++)
										{
											for(int j=0 ; j<listFacRealDepDet.size() ; j++)
											{
												if(listFacRealDepDet.get(j).getCatPagaduria().getId().getIdCatPagaduria().equals(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getCatPagaduria().getId().getIdCatPagaduria()) && Objects.equals(listFacRealDepDet.get(j).getCatPagaduria().getId().getIdCatRamo(), listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getCatPagaduria().getId().getIdCatRamo()))
												{
													
													for(int k=0 ; k<listListFacRealDep.size() ; k++)
													{
														for(int z=0 ; z<((ArrayList<FacRealDep>)listListFacRealDep.get(k)).size() ; z++)
														{
															// Every fac_real_dep row whose detail id equals this
															// detail row's id contributes the order it points
															// to.
															if(((ArrayList<FacRealDep>)listListFacRealDep.get(k)).get(z).getFacRealDepDet().getIdFacturaRealDep() == listFacRealDepDet.get(j).getIdFacturaRealDep())
															{
																for(int l=0 ; l<listOrdenDescuento.size() ; l++)
																{
																	// The first order in listOrdenDescuento with the
																	// row's order id is added and the search stops. Each
																	// row therefore adds importe plus interes once, even
																	// if that order appears more than once in the list.
																	if(((ArrayList<FacRealDep>)listListFacRealDep.get(k)).get(z).getOrdenDescuento().getIdOrdenDescuento() == listOrdenDescuento.get(l).getIdOrdenDescuento())
																	{
																		listConciliacionFacturaVSEnterosTesoreriaVO.get(i).setDescuentosFactura(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getDescuentosFactura() + listOrdenDescuento.get(l).getImporte() + listOrdenDescuento.get(l).getInteres());
																		break;
																	}
																}
															}
														}
													}
												}
											}
										}
										
										
												// Same catalog swap as in the detail path, with the
												// loops in the other order; for each entero, the
												// last matching catalog entry still wins.
												for(int j=0 ; j<listCatPagaduria.size() ; j++)
												{
													for(int i=0 ; i<listConciliacionFacturaVSEnterosTesoreriaVO.size() ; i++)
													{
														if(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getCatPagaduria().getId().getIdCatPagaduria().equals(listCatPagaduria.get(j).getId().getIdCatPagaduria()) && listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getCatPagaduria().getId().getIdCatRamo().intValue() == listCatPagaduria.get(j).getId().getIdCatRamo().intValue())
														{
															listConciliacionFacturaVSEnterosTesoreriaVO.get(i).setCatPagaduria(listCatPagaduria.get(j));
														}
													}
												}
											
											listCatPagaduria = new ArrayList<CatPagaduria>();
											CatPagaduria catPagaduria;
											
											// Acumula los descuentos de los enteros que pertenecen al mismo ramo
											for(int i=0 ; i<listConciliacionFacturaVSEnterosTesoreriaVO.size() ; i++)
											{
												catPagaduria =  new CatPagaduria(new CatPagaduriaId(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getCatPagaduria().getId().getIdCatPagaduria(), listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getCatPagaduria().getId().getIdCatRamo()), null, new CatRamo(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getCatPagaduria().getId().getIdCatRamo(), null, null));
												
												// Every other entero of the same ramo adds its
												// factura and tesoreria into entero i, in place.
												// Later enteros read totals that were already
												// increased, so only the first entero of each ramo
												// ends with the plain sum, and that is the one kept
												// below. With the fixed enteros, ramo 96 gets
												// tesoreria 32333.90 + 11000.90 = 43334.80, and ramo
												// 179 gets 31666.90 + 32444.90 = 64111.80.
												for(int j=0 ; j<listConciliacionFacturaVSEnterosTesoreriaVO.size() ; j++)
												{
													if(i!=j)
													{
														if(Objects.equals(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getCatPagaduria().getId().getIdCatRamo(), listConciliacionFacturaVSEnterosTesoreriaVO.get(j).getCatPagaduria().getId().getIdCatRamo())){
														listConciliacionFacturaVSEnterosTesoreriaVO.get(i).setDescuentosFactura(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getDescuentosFactura() + listConciliacionFacturaVSEnterosTesoreriaVO.get(j).getDescuentosFactura());
														listConciliacionFacturaVSEnterosTesoreriaVO.get(i).setDescuentosTesoreria(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getDescuentosTesoreria() + listConciliacionFacturaVSEnterosTesoreriaVO.get(j).getDescuentosTesoreria());
														listConciliacionFacturaVSEnterosTesoreriaVO.get(i).setDiferenciaDescuentos(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getDescuentosTesoreria() - listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getDescuentosFactura());
														}
													}
												}
												// Sets the difference even for an entero with no
												// same-ramo partner, so every record gets tesoreria
												// minus factura. For example, 43334.80 against a
												// factura of 40000 gives 3334.80.
												listConciliacionFacturaVSEnterosTesoreriaVO.get(i).setDiferenciaDescuentos(listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getDescuentosTesoreria() - listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getDescuentosFactura());
											}
										
											// Deja un solo registro por ramo
											ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> listConciliacion = new ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO>();
											// Keeps the first record seen for each ramo, compared
											// with Objects.equals. That record's pagaduria is the
											// first entero's, while its totals cover every
											// pagaduria in the ramo.
											for(int i=0 ; i<listConciliacionFacturaVSEnterosTesoreriaVO.size() ; i++)
											{
												if(listConciliacion.size() == 0)
												{
													listConciliacion.add(listConciliacionFacturaVSEnterosTesoreriaVO.get(i));
												}else{
													int index = 0;
													for(int j=0 ; j<listConciliacion.size() ; j++)
													{
														if(Objects.equals(listConciliacion.get(j).getCatPagaduria().getId().getIdCatRamo(), listConciliacionFacturaVSEnterosTesoreriaVO.get(i).getCatPagaduria().getId().getIdCatRamo())){
															break;
														}else{index++;}
													}
													
													// index equals the list size only when no kept
													// record has this ramo.
													if(index == listConciliacion.size())
														listConciliacion.add(listConciliacionFacturaVSEnterosTesoreriaVO.get(i));
												}
											}
											
										// Returns a new list with one record per ramo; the records
										// themselves are the same objects as in the enteros list.
										return listConciliacion;
									}
								}else{
									Log.info("No hay ordenes de descuento");
									throw ExceptionFactory.getInstance().createException(2001);
								}
							}
						}else{
							Log.info("No hay registros en fac_real_dep para los registros obtenidos de fac_real_dep_det para la quincena y pagaduria indicadas en los enteros");
							
							throw ExceptionFactory.getInstance().createException(2015);
						}
					}
				}else{
					facRealDepDet = new FacRealDepDet();
					facRealDepDet.setCatPagaduria(listConciliacionFacturaVSEnterosTesoreriaVO.get(0).getCatPagaduria()); //Pagaduría
					facRealDepDet.setQuincena(listConciliacionFacturaVSEnterosTesoreriaVO.get(0).getQuincena()); //Quincena
					Log.info("No hay facturas para la quincena y pagaduria indicadas en los enteros. Pag -> "+facRealDepDet.getCatPagaduria().getId().getIdCatPagaduria()+" Quincena -> "+facRealDepDet.getQuincena());
					
					throw ExceptionFactory.getInstance().createException(2015);
				}
			}
		}else{
			Log.info("La lista de Enteros de Tesoreria viene vacia");
			throw ExceptionFactory.getInstance().createException(2000);
		}
	}
	
	
	
	
	/* (non-Javadoc)
	 * @see net.evdator.application.service.ConciliacionEnterosTesoreriaVsFacturarealBEService#obtenerEnteros()
	 */
	public ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> obtenerEnteros()
	{	
		// Builds the enteros from fixed values in code, with no DAO involved: four records, all
		// quincena 23, with pagaduria ids 100 and 1000 under ramo 96 and again under ramo 179.
		// Each record has one beneficiary numRenrivan and a tesoreria amount. A new list is
		// returned on every call, so updates made by one reconciliation do not carry into the
		// next.
		ConciliacionFacturaVSEnterosTesoreriaVO conciliacionFacturaVSEnterosTesoreriaVO = new ConciliacionFacturaVSEnterosTesoreriaVO();
		ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> listConciliacionFacturaVSEnterosTesoreriaVO = new ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO>(); 
		
		CatPagaduria catPagaduria = new CatPagaduria();
		// The String pagaduria id and the Integer ramo form the key that both reconciliations
		// compare.
		catPagaduria.setId(new CatPagaduriaId("100", Integer.valueOf(96)));
		catPagaduria.setDescripcion("INIFAP. AGUASCALIENTES");
		conciliacionFacturaVSEnterosTesoreriaVO.setCatPagaduria(catPagaduria);
		
		Derechohabiente derechohabiente = new Derechohabiente();
		derechohabiente.setNombre("LUCIA");
		derechohabiente.setPrimerApellido("Torres");
		derechohabiente.setSegundoApellido("Vega");
		derechohabiente.setNumRenrivan(11111135);
		conciliacionFacturaVSEnterosTesoreriaVO.setDerechohabiente(derechohabiente);
		
		// descuentosFactura starts at 0. Both reconciliation methods add to it.
		conciliacionFacturaVSEnterosTesoreriaVO.setDescuentosFactura(new Double(0));
		// The 32333.90 tesoreria amount here is the figure used in the detail path's worked
		// example.
		conciliacionFacturaVSEnterosTesoreriaVO.setDescuentosTesoreria(Double.valueOf("32333.90"));
		conciliacionFacturaVSEnterosTesoreriaVO.setQuincena(Integer.valueOf("23"));
		listConciliacionFacturaVSEnterosTesoreriaVO.add(conciliacionFacturaVSEnterosTesoreriaVO);
		
		// A fresh VO, pagaduria and beneficiary are made for each record, because the list holds
		// references; reusing one object would make every entry the same.
		conciliacionFacturaVSEnterosTesoreriaVO = new ConciliacionFacturaVSEnterosTesoreriaVO();
		catPagaduria = new CatPagaduria();
		catPagaduria.setId(new CatPagaduriaId("1000", Integer.valueOf(96)));
		catPagaduria.setDescripcion("INIFAP. DURANGO");
		conciliacionFacturaVSEnterosTesoreriaVO.setCatPagaduria(catPagaduria);
		
		derechohabiente = new Derechohabiente();
		derechohabiente.setNombre("Mario");
		derechohabiente.setPrimerApellido("Rios");
		derechohabiente.setSegundoApellido("Campos");
		derechohabiente.setNumRenrivan(10426702);
		conciliacionFacturaVSEnterosTesoreriaVO.setDerechohabiente(derechohabiente);
		
		conciliacionFacturaVSEnterosTesoreriaVO.setDescuentosFactura(new Double(0));
		conciliacionFacturaVSEnterosTesoreriaVO.setDescuentosTesoreria(Double.valueOf("11000.90"));
		conciliacionFacturaVSEnterosTesoreriaVO.setQuincena(Integer.valueOf("23"));
		listConciliacionFacturaVSEnterosTesoreriaVO.add(conciliacionFacturaVSEnterosTesoreriaVO);
		
		conciliacionFacturaVSEnterosTesoreriaVO = new ConciliacionFacturaVSEnterosTesoreriaVO();
		catPagaduria = new CatPagaduria();
		catPagaduria.setId(new CatPagaduriaId("100", Integer.valueOf(179)));
		catPagaduria.setDescripcion("INST. P/LA EDUCACION D/LAS PERSONAS JOVENES Y ADUL");
		conciliacionFacturaVSEnterosTesoreriaVO.setCatPagaduria(catPagaduria);
		
		derechohabiente = new Derechohabiente();
		derechohabiente.setNombre("JORGE");
		derechohabiente.setPrimerApellido("MEDINA");
		derechohabiente.setSegundoApellido("SALAS");
		derechohabiente.setNumRenrivan(12345678);
		conciliacionFacturaVSEnterosTesoreriaVO.setDerechohabiente(derechohabiente);
		
		conciliacionFacturaVSEnterosTesoreriaVO.setDescuentosFactura(new Double(0));
		conciliacionFacturaVSEnterosTesoreriaVO.setDescuentosTesoreria(Double.valueOf("31666.90"));
		conciliacionFacturaVSEnterosTesoreriaVO.setQuincena(Integer.valueOf("23"));
		listConciliacionFacturaVSEnterosTesoreriaVO.add(conciliacionFacturaVSEnterosTesoreriaVO);
		
		conciliacionFacturaVSEnterosTesoreriaVO = new ConciliacionFacturaVSEnterosTesoreriaVO();
		catPagaduria = new CatPagaduria();
		catPagaduria.setId(new CatPagaduriaId("1000", Integer.valueOf(179)));
		catPagaduria.setDescripcion("INEA. GUANAJUATO");
		conciliacionFacturaVSEnterosTesoreriaVO.setCatPagaduria(catPagaduria);
		
		derechohabiente = new Derechohabiente();
		derechohabiente.setNombre("PAULA");
		derechohabiente.setPrimerApellido("Ortiz");
		derechohabiente.setSegundoApellido("Navarro");
		derechohabiente.setNumRenrivan(11111138);
		conciliacionFacturaVSEnterosTesoreriaVO.setDerechohabiente(derechohabiente);
		
		conciliacionFacturaVSEnterosTesoreriaVO.setDescuentosFactura(new Double(0));
		conciliacionFacturaVSEnterosTesoreriaVO.setDescuentosTesoreria(Double.valueOf("32444.90"));
		conciliacionFacturaVSEnterosTesoreriaVO.setQuincena(Integer.valueOf("23"));
		listConciliacionFacturaVSEnterosTesoreriaVO.add(conciliacionFacturaVSEnterosTesoreriaVO);
		
		
		return listConciliacionFacturaVSEnterosTesoreriaVO;
	}
	
	
	
	/* (non-Javadoc)
	 * @see net.evdator.application.service.ConciliacionEnterosTesoreriaVsFacturarealBEService#generarReporteConciliarEnterosContraFacturaGlobal()
	 */
	public ReporteVO generarReporteConciliarEnterosContraFacturaGlobal()
	{
      // Runs the global reconciliation and passes its list to consultaReporte inside a FiltroVO.
      // The service is a ReportingServiceBeanServiceImpl created with new, not the injected
      // reportingService field.
      ReporteVO reporteVO = null;
      FiltroVO filtroVO = new FiltroVO();
      ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> listConciliacionFacturaVSEnterosTesoreriaVO = null;
      
      ReportingServiceBeanServiceImpl reportigServiceImpl = new ReportingServiceBeanServiceImpl();
	  // An exception from the reconciliation propagates from here, and no report is built.
	  listConciliacionFacturaVSEnterosTesoreriaVO = conciliarEnterosContraFacturaGlobal();
		
      filtroVO.setListConciliacionFacturaVSEnterosTesoreriaVO(listConciliacionFacturaVSEnterosTesoreriaVO);
      
      reporteVO = reportigServiceImpl.consultaReporte(filtroVO);
      
      return reporteVO;
	}
	
	
	
	/* (non-Javadoc)
	 * @see net.evdator.application.service.ConciliacionEnterosTesoreriaVsFacturarealBEService#generarReporteConciliarEnterosContraFacturaDetalle()
	 */
	public ReporteVO generarReporteConciliarEnterosContraFacturaDetalle()
	{
	      // Same flow as the global report, but with the per-beneficiary list and the injected
	      // reportingService.
	      ReporteVO reporteVO = null;
	      FiltroVO filtroVO = new FiltroVO();
	      ArrayList<ConciliacionFacturaVSEnterosTesoreriaVO> listConciliacionFacturaVSEnterosTesoreriaVO = null;
	      
		  listConciliacionFacturaVSEnterosTesoreriaVO = conciliarEnterosContraFacturaDetalle();
			
	      filtroVO.setListConciliacionFacturaVSEnterosTesoreriaVO(listConciliacionFacturaVSEnterosTesoreriaVO);
	      
	      reporteVO = reportingService.consultaReporte(filtroVO);
	      
	      return reporteVO;
	}
}
