/*
 * Places children left to right and wraps them onto new lines when a line's content width is used
 * up; each line is as tall as its tallest child, margins included. onMeasure measures each visible
 * child and sums the line heights and the widest line to size itself, unless the spec is EXACTLY.
 * onLayout repeats the wrapping against the actual width, records each line's views, height and
 * width in the shared lists, then places the lines from the top down. The alignment field chooses
 * start, centred or end placement, and end placement also reverses the order within each line.
 */
package app.widget.tagflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup{
    public List<List<View>> lineViews = new ArrayList<List<View>>(); // 记录每一行的view集合
    public List<Integer> lineHeights = new ArrayList<Integer>(); // 记录每一行的行高集合
    public List<Integer> lineWidths = new ArrayList<Integer>(); // 记录每一行的行宽集合
    /**
     * Line alignment read by onLayout: -1 packs left, 0 centres, 1 packs right with each line
     * reversed; the constructor may change it by locale.
     */
    public int alignment = -1;
    public List<View> currentLine = new ArrayList<View>(); // 暂存每一行加入的view集合,其作用就是加入lineViews,然后再进行管理

    public FlowLayout(Context context) {
        this(context, null);
    }
    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The else pairs with the inner if: under a right-to-left default locale the initial -1
        // becomes 1, so lines pack to the right in reversed order; other locales keep -1.
        if(TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)
            if(alignment == -1) alignment = 1;
            else alignment = -1;

    }

    /**
     * Every child must carry MarginLayoutParams because measuring and layout cast to that type;
     * this method and both generateLayoutParams overloads produce it.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(	//使用自己的MarginLayoutParams
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The lists are rebuilt on every pass, and clearing them first stops lines from an earlier
        // layout from being placed again.
        lineViews.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();

        int currentLineWidth = 0; // 当前行宽,其实就是每一行所有View宽度的累加值
        int currentLineHeight = 0; // 当前行高,以行中最高的子View为基准

        int parentWidth = getWidth(); // 父View宽度

        int childCount = getChildCount(); // 获取当前View的子view数目
        View childView = null; // 子view
        int childWidth = 0; // 子view宽度
        int childheight = 0; // 子view高度
        MarginLayoutParams childMarginLayoutParams = null; // 用于获取边距值

        /*计算阶段*/
        for(int i = 0; i < childCount; i ++){
            childView = getChildAt(i);
            if(childView.getVisibility() == View.GONE){
                continue;
            }
            childMarginLayoutParams = (MarginLayoutParams)childView.getLayoutParams();

            // A child wraps when its width plus horizontal margins would push the line past the
            // content width. Example: content width 300, line already at 250, and a 60-wide child
            // with no margins wraps. A first child wider than 300 also wraps, recording an empty
            // line of height 0 before it.
            childWidth = childView.getMeasuredWidth();
            childheight = childView.getMeasuredHeight();
            // 需要换行
            if(childWidth + currentLineWidth + childMarginLayoutParams.leftMargin + childMarginLayoutParams.rightMargin
                    > parentWidth - getPaddingLeft() - getPaddingRight()){
                // 更新当前View的行高集合
                lineHeights.add( currentLineHeight );
                lineViews.add(currentLine);
                lineWidths.add( currentLineWidth );
                // 换行后，新行高度从当前子view开始计算，暂存起来的当前行集合需要清空掉
                currentLineHeight = childheight + childMarginLayoutParams.topMargin + childMarginLayoutParams.bottomMargin;
                // A fresh list rather than clear(), because lineViews now holds the finished
                // line's list and must keep its views.
                currentLine = new ArrayList<>();
                currentLineWidth = 0;
            }else{
                currentLineHeight = Math.max( currentLineHeight, childheight + childMarginLayoutParams.topMargin + childMarginLayoutParams.bottomMargin);
            }

            currentLineWidth += childWidth + childMarginLayoutParams.leftMargin + childMarginLayoutParams.rightMargin;
            currentLine.add(childView);
        }

        // 记录最后一行
        lineHeights.add(currentLineHeight);
        // The loop stores a line only when a later child overflows, so the last line is added
        // here; it is empty when there are no visible children.
        lineWidths.add(currentLineWidth);
        lineViews.add(currentLine);

		/* 下面开始进行子view的位置摆放 */
        int left = getPaddingLeft(); // 子view的left坐标
        int top = getPaddingTop();// 子view的top坐标

        int lineNumber = lineViews.size(); // 行数
        for(int i = 0; i < lineNumber; i ++){
            currentLine = lineViews.get(i); // 当前行所拥有的view集合
            currentLineHeight = lineHeights.get(i);//当前行的行高
            currentLineWidth = lineWidths.get(i);
            // Example for centring: content width 300, a line width of 200 and left padding 10
            // give left = 50 + 10 = 60; right packing ends the line at the right padding.
            switch(alignment)
            {
                case -1:
                    left = getPaddingLeft();
                    break;
                case 0:
                    left = (parentWidth - getPaddingLeft() - getPaddingRight() - currentLineWidth) / 2 + getPaddingLeft();
                    break;
                case 1:
                    left = parentWidth - currentLineWidth - getPaddingRight();
                    // The stored list is reversed in place, so a line's first child is placed
                    // rightmost; because the lists are rebuilt on each pass, the reversal never
                    // builds up.
                    Collections.reverse(currentLine);
                    break;
            }
            for(int j = 0; j < currentLine.size(); j ++){
                childView = currentLine.get(j);
                if(childView.getVisibility() == View.GONE){
                    continue;
                }
                childMarginLayoutParams = (MarginLayoutParams)childView.getLayoutParams();
                // 计算childView的left,top,right,bottom
                int cLeft = left + childMarginLayoutParams.leftMargin;
                int cTop = top + childMarginLayoutParams.topMargin;
                int cRight = cLeft + childView.getMeasuredWidth();
                int cBottom = cTop + childView.getMeasuredHeight();

                childView.layout(cLeft, cTop, cRight, cBottom);
                // Advances by the child's full width plus both margins, the same amount summed in
                // the first pass, so the recorded line width matches the space actually used.
                left += childView.getMeasuredWidth()
                        + childMarginLayoutParams.leftMargin
                        + childMarginLayoutParams.rightMargin;
            }

            // The line height already includes vertical margins, so the next line starts below the
            // tallest child's bottom margin.
            top += currentLineHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec); // 父容器测量模式
        int heightMode = MeasureSpec.getMode(heightMeasureSpec); // 父容器测量模式
        int widthVal = MeasureSpec.getSize(widthMeasureSpec); // 父容器建议宽度
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);// 父容器建议高度

        int childCount = getChildCount();
        View childView = null;
        int cWidth = 0;
        int cHeight = 0;
        MarginLayoutParams cMarginLayoutParams = null; // 子view的外边距，因为用于获取子view的leftMargin,rightMargin,topMargin,bottomMargin值

        int lineWidth = 0; // 行宽
        int lineHeight = 0; // 行高
        /* 父View的实际宽度和高度 */
        int realWidth = 0;
        int realHeight = 0;

        for(int i = 0; i < childCount; i ++){
            childView = getChildAt(i);
            if(childView.getVisibility() == View.GONE){
                // 由于是最后一个View，如果退出，可能会丢失最后lineWidth、lineHeight没有更新的数据,因此这里手动尝试更新一下
                if (i == (childCount -1) ){
                    realWidth = Math.max(lineWidth, realWidth);
                    realHeight += lineHeight;
                }

                continue;
            }
            // 首先测量子view
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            // measureChild accounts for the parent's padding but not for the child's margins, so
            // the margins are added here to get the space the child occupies.
            cMarginLayoutParams = (MarginLayoutParams)childView.getLayoutParams();
            // 子view的宽度
            cWidth = childView.getMeasuredWidth()
                    + cMarginLayoutParams.leftMargin + cMarginLayoutParams.rightMargin;

            // 子view的高度
            cHeight = childView.getMeasuredHeight()
                    + cMarginLayoutParams.topMargin + cMarginLayoutParams.bottomMargin;

            // 需要换行
            if( (lineWidth + cWidth) > widthVal - getPaddingLeft() - getPaddingRight() ){
                // 取已有行宽中的最大值作为实际宽度
                realWidth = Math.max(lineWidth, realWidth);
                lineWidth = cWidth;
                // 累加上一行的行高
                realHeight += lineHeight;
                // 由于换行，行宽只记录录入当前子view测量值，行高被更新
                lineHeight = cHeight;
            }else{
                // 不需要换行,行宽计数
                lineWidth += cWidth;
                // 计算最高的行高
                lineHeight = Math.max(lineHeight, cHeight);
            }

            // 由于是最后一个View，如果退出，可能会丢失最后lineWidth、lineHeight没有更新的数据,因此这里手动尝试更新一下
            if (i == (childCount -1) ){
                realWidth = Math.max(lineWidth, realWidth);
                realHeight += lineHeight;
            }
        }
        // 如果父容器不是EXACTLY类型,则动态计算宽高，否则选择建议尺寸。但是内边距还是需要给出来，否则xml中设置padding属性判定结果可能会有误差
        realWidth = (widthMode == MeasureSpec.EXACTLY) ? widthVal : (realWidth + getPaddingLeft() + getPaddingRight());
        realHeight = (heightMode == MeasureSpec.EXACTLY) ? heightVal : (realHeight + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(realWidth, realHeight);
    }

    /**
     * Converts params made for another container type when a child is added, which keeps the
     * MarginLayoutParams casts valid.
     */
    @Override public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
