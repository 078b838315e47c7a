/*
 * Binds one dated statistic row inside a yearly sales list. A row with a zero value gets a fixed
 * background and text colour; any other row has its background cleared and uses the text3 colour.
 * The value is shown as a currency amount or as a plain number, depending on the owning activity's
 * displayMode. A click goes to ClickDispatcher5 with code 3 and the row's statistic.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.AchievementMonth;

import java.util.List;

public final class MonthSaleAdapter extends BaseRecyclerAdapter
{
	public final YearSaleAdapter owner;

	public MonthSaleAdapter( YearSaleAdapter yearSaleAdapter,List list )
	{
		super( R.layout.item_list_month_sale,list );
		this.owner = yearSaleAdapter;
	}

	@ Override
	public final void convert( ViewHolder holder,Object obj )
	{
		final AchievementMonth.AchievementDateStatistics statistics = ( AchievementMonth.AchievementDateStatistics ) obj;

		// intValue drops any fraction, so a value such as 0.4 is also treated as zero here.
		if( statistics.getStatisticsValue().intValue() == 0 )
		{
			holder.findView( R.id.month_sale_layout ).setBackgroundColor( -723465 );
			holder.setTextColor2( R.id.item_month_number,-6710887 );
		}
		else
		{
			holder.findView( R.id.month_sale_layout ).setBackground( null );
			holder.setTextColor2( R.id.item_month_number,DisplayUtils.getColor( this.context,R.color.text3 ) );
		}

		String str = "";

		holder.setText2( R.id.item_month_date,statistics.getStatisticsDate() );

		StringBuilder sb;
		// In displayMode 1 the text is "¥" followed by the MoneyFormatter output. Otherwise str
		// stays empty and the raw value is appended, so 1200 shows as "1200".
		if( this.owner.activity.displayMode == 1 )
		{
			sb = new StringBuilder( "¥" );
			str = MoneyFormatter.format( statistics.getStatisticsValue() );
		}
		else
		{
			sb = new StringBuilder();
			sb.append( statistics.getStatisticsValue() );
		}

		holder.setText2( R.id.item_month_number,sb.append( str ).toString() );

		holder.itemView.setOnClickListener( new ClickDispatcher5( 3,this,statistics ) );
	}
}
